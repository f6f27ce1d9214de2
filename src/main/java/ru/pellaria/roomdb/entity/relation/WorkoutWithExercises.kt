/*
 * Holds a saved workout's id, name, view type, rest and workout times, done value, date and
 * template text together with its exercises, and passes them through a Parcel. writeToParcel and
 * createFromParcel must keep the same order of the eight constructor values. isChecked, isEdit and
 * exercises are not parceled and come back false, false and empty.
 */
package ru.pellaria.roomdb.entity.relation

import android.os.Parcel
import android.os.Parcelable

class WorkoutWithExercises(
    var id: Long = 0,
    var name: String? = null,
    var viewType: Int = 0,
    var relaxTime: Long = 0L,
    var workoutTime : Long = 0L,
    var done: Int = 0,
    var date: Long = 0,
    var template: String = ""
): Parcelable {

    var isChecked: Boolean = false
    var isEdit: Boolean = false

    var exercises: MutableList<ExerciseWorkoutWithApproaches> = ArrayList()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeInt(viewType)
        parcel.writeLong(relaxTime)
        parcel.writeLong(workoutTime)
        parcel.writeInt(done)
        parcel.writeLong(date)
        parcel.writeString(template)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WorkoutWithExercises> {
        override fun createFromParcel(parcel: Parcel): WorkoutWithExercises {
            // Reads follow the write order: long, string, int, long, long, int, long, string. Only
            // the last string takes !!, since name may be null.
            return WorkoutWithExercises(
                parcel.readLong(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<WorkoutWithExercises?> {
            return arrayOfNulls(size)
        }
    }
}
