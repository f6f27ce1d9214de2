/*
 * Carries one workout's summary (name, date, template, times, done flag, id) as mutable fields
 * with defaults, and makes it Parcelable for passing between Android components. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order, since values are read back by position.
 */
package ru.pellaria.roomdb.entity.workout

import android.os.Parcel
import android.os.Parcelable

data class Workout(
        var name: String = "",
        var date: Long = 0,
        var template: String = "",
        var viewType: Int = 0,
        var done: Int = 0,
        var relaxTime: Long = 0,
        var workoutTime: Long = 0,

        var id: Long = 0L

) : Parcelable {

        /**
         * The order of these writes must match the constructor-argument order in createFromParcel
         * exactly.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(name)
                parcel.writeLong(date)
                parcel.writeString(template)
                parcel.writeInt(viewType)
                parcel.writeInt(done)
                parcel.writeLong(relaxTime)
                parcel.writeLong(workoutTime)
                parcel.writeLong(id)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<Workout> {
                /**
                 * Reads the values back in write order. A mismatch with the writer would not fail;
                 * it would silently assign values to the wrong fields.
                 */
                override fun createFromParcel(parcel: Parcel): Workout {
                        return Workout(
                                parcel.readString()!!,
                                parcel.readLong(),
                                parcel.readString()!!,
                                parcel.readInt(),
                                parcel.readInt(),
                                parcel.readLong(),
                                parcel.readLong(),
                                parcel.readLong()
                        )
                }

                /**
                 * Gives Android a null-filled array of the given size for parceled Workout arrays.
                 */
                override fun newArray(size: Int): Array<Workout?> {
                        return arrayOfNulls(size)
                }
        }

}
