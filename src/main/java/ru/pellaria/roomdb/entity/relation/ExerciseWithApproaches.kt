/*
 * Pairs an exercise's id, name, muscle fields and view type with a list of Approach rows. Only
 * those five scalar fields go through the Parcel, and the list does not. createFromParcel reads
 * them in the order writeToParcel wrote them.
 */
package ru.pellaria.roomdb.entity.relation

import android.os.Parcel
import android.os.Parcelable

import ru.pellaria.roomdb.entity.exercise.Approach

class ExerciseWithApproaches(

    var id: Long = 0,
    var name: String? = "",
    var muscle_group: String = "",
    var muscle_type: String = "",
    var viewType: Int = 0,

    ) : Parcelable {

    var approaches: MutableList<Approach> = mutableListOf()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(muscle_group)
        parcel.writeString(muscle_type)
        parcel.writeInt(viewType)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ExerciseWithApproaches> {

        override fun createFromParcel(parcel: Parcel): ExerciseWithApproaches =
            ExerciseWithApproaches(
                id = parcel.readLong(),
                name = parcel.readString(),
                muscle_group = parcel.readString()!!,
                muscle_type = parcel.readString()!!,
                viewType = parcel.readInt()
            )

        override fun newArray(size: Int): Array<ExerciseWithApproaches?> = arrayOfNulls(size)
    }
}
