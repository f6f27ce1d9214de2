/*
 * Carries the same six approach fields as ApproachTemplate as a separate type, with an identical
 * Parcelable layout: writeToParcel emits them in a fixed order and the private constructor reads
 * them back in that order.
 */
package ru.pellaria.roomdb.entity.template

import android.os.Parcel
import android.os.Parcelable

data class SuperApproachTemplate(
        var name: String = "",
        var exerciseId: Long = 0L,
        var repeatCount: Int = 0,
        var cardioTime: Long = 0L,
        var weight: Float = 0f,
        var done: Int = 0
 ) : Parcelable {


    // Declared outside the constructor, so equals, hashCode, toString and copy ignore it
    var id: Long = 0L


    /**
     * Mirrors the write order exactly; id is not read, so an unparcelled copy keeps id 0L.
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

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this object by the name CREATOR to rebuild instances; newArray returns a
     * null-filled array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<SuperApproachTemplate> {
        override fun createFromParcel(parcel: Parcel): SuperApproachTemplate {
            return SuperApproachTemplate(parcel)
        }

        override fun newArray(size: Int): Array<SuperApproachTemplate?> {
            return arrayOfNulls(size)
        }
    }
}
