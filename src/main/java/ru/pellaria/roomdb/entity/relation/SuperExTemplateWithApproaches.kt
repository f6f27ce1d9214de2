/*
 * Describes one exercise inside a template super-set, with a super_exercise_id and a list of
 * SuperApproachTemplate rows. Its twelve constructor fields are written to the Parcel in order,
 * and createFromParcel reads them back in that same order. approaches and positionToInsert are not
 * written, so after a round trip they are an empty list and 0.
 */
package ru.pellaria.roomdb.entity.relation

import android.os.Parcel
import android.os.Parcelable

import ru.pellaria.roomdb.entity.template.SuperApproachTemplate

class SuperExTemplateWithApproaches(
    var id: Long = 0L,
    var training_id: Long = 0L,
    var position: Int = 0,
    var super_exercise_id: Long = 0L,
    var name: String? = "",
    var code: String? = "",
    var muscle_group: String = "",
    var muscle_type: String? = "",
    var muscleAdditional: String = "",
    var muscleTarget: String = "",
    var viewType: Int = 0,
    var done: Int = 0,
): Parcelable {

    var approaches: MutableList<SuperApproachTemplate> = mutableListOf()
    /**
     * Lives outside the constructor, so callers must set it after construction; it has no part in
     * parcelling.
     */
    var positionToInsert = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(training_id)
        parcel.writeInt(position)
        parcel.writeLong(super_exercise_id)
        parcel.writeString(name)
        parcel.writeString(code)
        parcel.writeString(muscle_group)
        parcel.writeString(muscle_type)
        parcel.writeString(muscleAdditional)
        parcel.writeString(muscleTarget)
        parcel.writeInt(viewType)
        // Unlike the parent exercise classes, no isSuper or isCurrent flag is written, so the last
        // Int in the parcel is done.
        parcel.writeInt(done)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SuperExTemplateWithApproaches> {

        override fun createFromParcel(parcel: Parcel): SuperExTemplateWithApproaches =
            SuperExTemplateWithApproaches(
                id = parcel.readLong(),
                training_id = parcel.readLong(),
                position = parcel.readInt(),
                super_exercise_id = parcel.readLong(),
                name = parcel.readString(),
                code = parcel.readString(),
                muscle_group = parcel.readString()!!,
                muscle_type = parcel.readString(),
                muscleAdditional = parcel.readString()!!,
                muscleTarget = parcel.readString()!!,
                viewType = parcel.readInt(),
                done = parcel.readInt()
            )

        override fun newArray(size: Int): Array<SuperExTemplateWithApproaches?> =
            arrayOfNulls(size)
    }
}
