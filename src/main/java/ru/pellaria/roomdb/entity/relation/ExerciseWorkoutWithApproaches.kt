/*
 * Carries one exercise of a recorded workout: its date, relaxTime and exerciseTime, its flags and
 * done count, plus ApproachWorkout rows and super-exercises. All fourteen constructor fields are
 * written to the Parcel in a fixed order, and createFromParcel mirrors that order exactly. Any
 * change must be made in both methods together. approaches and superExercises are not written, so
 * a copy rebuilt from a Parcel starts with both lists empty.
 */
package ru.pellaria.roomdb.entity.relation

import android.os.Parcel
import android.os.Parcelable

import ru.pellaria.roomdb.entity.workout.ApproachWorkout

class ExerciseWorkoutWithApproaches(
    var id: Long = 0L,
    var training_id: Long = 0L,
    var position: Int = 0,
    var date: Long = 0L,
    var relaxTime: Long = 0L,
    var exerciseTime: Long = 0L,
    var name: String? = "",
    var code: String? = "",
    var muscle_group: String = "",
    var muscle_type: String? = "",
    var viewType: Int = 0,
    var isCurrent: Boolean = false,
    var isSuper: Boolean = false,
    var done: Int = 0,
) : Parcelable {

    var approaches: MutableList<ApproachWorkout> = mutableListOf()
    var superExercises: MutableList<SuperExWorkoutWithApproaches> = mutableListOf()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(training_id)
        // Here position follows training_id, the reverse of the template class's order; the reader
        // in this file follows this file's order.
        parcel.writeInt(position)
        parcel.writeLong(date)
        parcel.writeLong(relaxTime)
        parcel.writeLong(exerciseTime)
        parcel.writeString(name)
        parcel.writeString(code)
        parcel.writeString(muscle_group)
        parcel.writeString(muscle_type)
        parcel.writeInt(viewType)
        // Unlike the template class, isCurrent is a constructor field here and survives
        // parcelling; both flags are written as 1 or 0 and read back as != 0.
        parcel.writeInt(if (isCurrent) 1 else 0)
        parcel.writeInt(if (isSuper) 1 else 0)
        parcel.writeInt(done)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ExerciseWorkoutWithApproaches> {

        override fun createFromParcel(parcel: Parcel): ExerciseWorkoutWithApproaches =
            ExerciseWorkoutWithApproaches(
                id = parcel.readLong(),
                training_id = parcel.readLong(),
                position = parcel.readInt(),
                date = parcel.readLong(),
                relaxTime = parcel.readLong(),
                exerciseTime = parcel.readLong(),
                name = parcel.readString(),
                code = parcel.readString(),
                muscle_group = parcel.readString()!!,
                muscle_type = parcel.readString(),
                viewType = parcel.readInt(),
                isCurrent = parcel.readInt() != 0,
                isSuper = parcel.readInt() != 0,
                done = parcel.readInt()
            )

        override fun newArray(size: Int): Array<ExerciseWorkoutWithApproaches?> =
            arrayOfNulls(size)
    }
}
