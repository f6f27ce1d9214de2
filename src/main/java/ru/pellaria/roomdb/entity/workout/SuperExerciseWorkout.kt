/*
 * Holds one super-exercise entry of a workout as mutable fields with defaults, and lets Android
 * pass it between components through a Parcel. writeToParcel flattens the fields in a fixed order
 * and CREATOR.createFromParcel reads them back positionally in that same order, so the two must
 * always change together. The one Boolean travels as an int.
 */
package ru.pellaria.roomdb.entity.workout

import android.os.Parcel
import android.os.Parcelable

data class SuperExerciseWorkout (

        var name: String = "",
        var code: String = "",

        var superExerciseId: Long = 0,

        var position: Int = 0,

        var isCurrent: Boolean = false,

        var viewType: Int = 0,

        var muscleGroup: String = "",

        var muscleType: String = "",

        var trainingId: Long = 0,

        var relaxTime: Long = 0,

        var exerciseTime: Long = 0,

        var date: Long = 0,
        var done: Int = 0,

        var id: Long = 0L

) : Parcelable {

        /**
         * This write order is the wire format; createFromParcel reads by position, so adding,
         * dropping or reordering a field here without the same change there shifts every later
         * value into the wrong slot.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(name)
                parcel.writeString(code)
                parcel.writeLong(superExerciseId)
                parcel.writeInt(position)
                // Encodes true as 1 and false as 0; the reader treats any nonzero int as true.
                parcel.writeInt(if (isCurrent) 1 else 0)
                parcel.writeInt(viewType)
                parcel.writeString(muscleGroup)
                parcel.writeString(muscleType)
                parcel.writeLong(trainingId)
                parcel.writeLong(relaxTime)
                parcel.writeLong(exerciseTime)
                parcel.writeLong(date)
                parcel.writeInt(done)
                parcel.writeLong(id)
        }

        /**
         * Returning 0 declares that the flattened contents hold no special objects such as file
         * descriptors.
         */
        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<SuperExerciseWorkout> {
                /**
                 * Every String property is non-null, so writeString never stores null and the !!
                 * reads hold for any parcel produced by writeToParcel.
                 */
                override fun createFromParcel(parcel: Parcel): SuperExerciseWorkout {
                        return SuperExerciseWorkout(
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readLong(),
                                parcel.readInt(),
                                parcel.readInt() != 0,
                                parcel.readInt(),
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readLong(),
                                parcel.readLong(),
                                parcel.readLong(),
                                parcel.readLong(),
                                parcel.readInt(),
                                parcel.readLong()
                        )
                }

                /**
                 * Gives Android a null-filled array of the requested length to fill when
                 * unparceling arrays of this type.
                 */
                override fun newArray(size: Int): Array<SuperExerciseWorkout?> {
                        return arrayOfNulls(size)
                }
        }

}
