/*
 * Carries one super-exercise entry of a workout, with its timing, naming and display fields and a
 * list of its approaches, and lets it travel through an Android Parcel. writeToParcel writes the
 * fourteen constructor values in declaration order, and CREATOR.createFromParcel reads them back
 * in that same order straight into the constructor, so the two sequences must always change
 * together. Only constructor values travel, so approaches and positionToInsert return to their
 * defaults after a round trip.
 */
package ru.pellaria.roomdb.entity.relation

import android.os.Parcel
import android.os.Parcelable

import ru.pellaria.roomdb.entity.workout.SuperApproachWorkout

class SuperExWorkoutWithApproaches(
    var id: Long = 0,
    var training_id : Long = 0,
    var super_exercise_id : Long = 0,
    var position: Int = 0,
    var date: Long = 0,
    var relaxTime: Long = 0L,
    var exerciseTime : Long = 0L,
    var name: String? = "",
    var code: String? = "",
    var muscle_group: String = "",
    var muscle_type: String? = "",
    var viewType: Int = 0,
    var isCurrent : Boolean = false,
    var done: Int = 0
): Parcelable {

    // Not written to the parcel
    var positionToInsert: Int = 0

    /**
     * Not written to the parcel either, so an object rebuilt by createFromParcel starts with an
     * empty list that callers must fill again.
     */
    var approaches: MutableList<SuperApproachWorkout> = ArrayList()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(training_id)
        parcel.writeLong(super_exercise_id)
        parcel.writeInt(position)
        parcel.writeLong(date)
        parcel.writeLong(relaxTime)
        parcel.writeLong(exerciseTime)
        parcel.writeString(name)
        parcel.writeString(code)
        parcel.writeString(muscle_group)
        parcel.writeString(muscle_type)
        parcel.writeInt(viewType)
        // The Boolean is stored as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if(isCurrent) 1 else 0)
        parcel.writeInt(done)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SuperExWorkoutWithApproaches> {
        override fun createFromParcel(parcel: Parcel): SuperExWorkoutWithApproaches {
            // Each read must match the write at the same position: three longs, an int, three
            // longs, four strings, then three ints. muscle_group is read with !! because the
            // writer always stores a non-null String there.
            return SuperExWorkoutWithApproaches(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SuperExWorkoutWithApproaches?> {
            return arrayOfNulls(size)
        }
    }
}
