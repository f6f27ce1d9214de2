/*
 * Describes an exercise in a training (name, position, current and super flags, code, view type,
 * four muscle strings, owning trainingId, done value and id) and makes it Parcelable. Here id is a
 * constructor property, so it takes part in equals, hashCode and copy and also travels through the
 * parcel as its last field. writeToParcel and the private constructor must list the thirteen
 * fields in the same order.
 */
package ru.pellaria.roomdb.entity.template

import android.os.Parcel
import android.os.Parcelable

data class ExerciseTemplate(
        var name: String = "",
        var position: Int = 0,
        var isCurrent: Boolean = false,
        var isSuper: Boolean = false,
        var code: String = "",
        var viewType: Int = 0,
        var muscleGroup: String = "",
        var muscleAdditional: String = "",
        var muscleTarget: String = "",
        var muscleType: String = "",
        var trainingId: Long = 0L,
        var done: Int = 0,
        var id: Long = 0L
) : Parcelable {


    /**
     * The two Boolean flags are read back as Ints and turned into true for any nonzero value; the
     * !! on each string read throws if the parcel held a null at that position.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readInt(),
            parcel.readLong())



    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(position)
        // A Parcel has no Boolean write here, so each flag is stored as 1 or 0 for the
        // constructor's != 0 check to decode.
        parcel.writeInt(if (isCurrent) 1 else 0)
        parcel.writeInt(if (isSuper) 1 else 0)
        parcel.writeString(code)
        parcel.writeInt(viewType)
        parcel.writeString(muscleGroup)
        parcel.writeString(muscleAdditional)
        parcel.writeString(muscleTarget)
        parcel.writeString(muscleType)
        parcel.writeLong(trainingId)
        parcel.writeInt(done)
        // Written last so that it lines up with the final readLong in the constructor.
        parcel.writeLong(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExerciseTemplate> {
        override fun createFromParcel(parcel: Parcel): ExerciseTemplate {
            return ExerciseTemplate(parcel)
        }

        override fun newArray(size: Int): Array<ExerciseTemplate?> {
            return arrayOfNulls(size)
        }
    }
}
