/*
 * Holds a workout template's id, name, view type, muscle group, date and template text together
 * with its exercises, and moves them through a Parcel. writeToParcel and createFromParcel handle
 * the six constructor values in one fixed order. isChecked, isEdit and exercises are not written,
 * so after a round trip they are false, false and an empty list.
 */
package ru.pellaria.roomdb.entity.relation

import android.os.Parcel
import android.os.Parcelable

class TemplateWithExercises(

    var id: Long = 0,

    var name: String? = null,

    var viewType: Int = 0,

    var muscleGroup : String = "",

    var date: Long = 0,

    var template: String = ""

): Parcelable {

    var isChecked: Boolean = false

    var isEdit: Boolean = false

    var exercises: MutableList<ExerciseTemplateWithApproaches> = ArrayList()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeInt(viewType)
        parcel.writeString(muscleGroup)
        parcel.writeLong(date)
        parcel.writeString(template)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TemplateWithExercises> {
        override fun createFromParcel(parcel: Parcel): TemplateWithExercises {
            // The !! on muscleGroup and template is safe only because both are written from
            // non-null properties, while name may come back null.
            return TemplateWithExercises(
                parcel.readLong(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TemplateWithExercises?> {
            return arrayOfNulls(size)
        }
    }
}
