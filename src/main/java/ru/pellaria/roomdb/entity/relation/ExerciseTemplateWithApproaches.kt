/*
 * Holds one template exercise with its ApproachTemplate list and attached super-exercises, and
 * lets its scalar part travel through an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel handle the same twelve fields in the same order. A field added, removed
 * or reordered on one side must be changed on the other too, or every value after it is read from
 * the wrong slot.
 */
package ru.pellaria.roomdb.entity.relation

import android.os.Parcel
import android.os.Parcelable

import ru.pellaria.roomdb.entity.template.ApproachTemplate

class ExerciseTemplateWithApproaches(
    var id: Long = 0L,
    var position: Int = 0,
    var training_id: Long = 0L,
    var name: String? = "",
    var code: String? = "",
    var muscle_group: String = "",
    var muscle_type: String? = "",
    var muscleAdditional: String = "",
    var muscleTarget: String = "",
    var viewType: Int = 0,
    var isSuper: Boolean = false,
    var done: Int = 0,
) : Parcelable {

    var isCurrent: Boolean = false
    var approaches: MutableList<ApproachTemplate> = mutableListOf()
    /**
     * Each SuperExTemplateWithApproaches entry carries its own approaches list, so the exercise is
     * a small two-level tree.
     */
    var superExercises: MutableList<SuperExTemplateWithApproaches> = mutableListOf()

    // Only the constructor fields are parcelled; the approach lists are not.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeInt(position)
        parcel.writeLong(training_id)
        parcel.writeString(name)
        parcel.writeString(code)
        parcel.writeString(muscle_group)
        parcel.writeString(muscle_type)
        parcel.writeString(muscleAdditional)
        parcel.writeString(muscleTarget)
        parcel.writeInt(viewType)
        // A Boolean is stored as an Int, 1 or 0; the reader turns any non-zero value back into
        // true.
        parcel.writeInt(if (isSuper) 1 else 0)
        parcel.writeInt(done)
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android uses to
     * rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ExerciseTemplateWithApproaches> {

        override fun createFromParcel(parcel: Parcel): ExerciseTemplateWithApproaches =
            ExerciseTemplateWithApproaches(
                id = parcel.readLong(),
                position = parcel.readInt(),
                training_id = parcel.readLong(),
                name = parcel.readString(),
                code = parcel.readString(),
                muscle_group = parcel.readString()!!,
                muscle_type = parcel.readString(),
                muscleAdditional = parcel.readString()!!,
                muscleTarget = parcel.readString()!!,
                viewType = parcel.readInt(),
                isSuper = parcel.readInt() != 0 ,
                done = parcel.readInt()
            )

        override fun newArray(size: Int): Array<ExerciseTemplateWithApproaches?> =
            arrayOfNulls(size)
    }
}
