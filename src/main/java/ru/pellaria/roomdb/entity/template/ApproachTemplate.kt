/*
 * Holds one approach's name, owning exerciseId, repeat count, cardio time, weight and done value,
 * and makes it Parcelable so it can be handed between Android components. writeToParcel emits six
 * fields in a fixed order, and the private constructor reads them back in that same order, so both
 * sides must change together.
 */
package ru.pellaria.roomdb.entity.template

import android.os.Parcel
import android.os.Parcelable

data class ApproachTemplate(
        var name: String = "",
        var exerciseId: Long = 0L,
        var repeatCount: Int = 0,
        var cardioTime: Long = 0L,
        var weight: Float = 0f,
        var done: Int = 0
 ) : Parcelable {


    // Declared outside the constructor, so equals, hashCode, toString and copy ignore it
    var id: Long = 0


    /**
     * Reads the fields in the exact order writeToParcel writes them; id is not among them, so an
     * instance rebuilt from a parcel has id 0.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readInt(),
            parcel.readLong(),
            parcel.readFloat(),
            parcel.readInt())



    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(name)
            writeLong(exerciseId)
            writeInt(repeatCount)
            writeLong(cardioTime)
            writeFloat(weight)
            writeInt(done)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ApproachTemplate> {
        override fun createFromParcel(parcel: Parcel): ApproachTemplate {
            return ApproachTemplate(parcel)
        }

        override fun newArray(size: Int): Array<ApproachTemplate?> {
            return arrayOfNulls(size)
        }
    }
}
