/*
 * Carries one approach of an exercise and makes it Parcelable so Android can pass it between
 * components. writeToParcel emits the six constructor fields in a fixed order. The private Parcel
 * constructor, reached through CREATOR, reads them back in that same order.
 */
package ru.pellaria.roomdb.entity.workout

import android.os.Parcel
import android.os.Parcelable

data class ApproachWorkout(
        var name: String = "",
        var exerciseId: Long = 0,
        // повторения в подходе
        var repeatCount: Int = 0,
        // кардио в подходе
        var cardioTime: Long = 0,
        // вес снаряда
        var weight: Float = 0f,
        var done: Int = 0) : Parcelable {

    /**
     * Declared outside the primary constructor, so id takes no part in equals, hashCode, copy or
     * the parcel; an instance rebuilt from a Parcel has id 0.
     */
    var id: Long = 0

    private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readInt(),
            parcel.readLong(),
            parcel.readFloat(),
            parcel.readInt())

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(name)
        writeLong(exerciseId)
        writeInt(repeatCount)
        writeLong(cardioTime)
        writeFloat(weight)
        writeInt(done)
    }

    companion object CREATOR : Parcelable.Creator<ApproachWorkout> {
        override fun createFromParcel(parcel: Parcel) = ApproachWorkout(parcel)

        override fun newArray(size: Int) = arrayOfNulls<ApproachWorkout>(size)
    }
}
