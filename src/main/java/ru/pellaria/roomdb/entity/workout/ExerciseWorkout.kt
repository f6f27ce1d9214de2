/*
 * Describes one exercise within a training and makes it Parcelable: its name and code, its
 * position relative to a super-exercise, its muscle group, timing values and completion flag.
 * writeToParcel writes all fourteen constructor fields in declaration order, including id. The
 * private Parcel constructor, called by CREATOR, reads them back in that order, so the write list
 * and the read list must change together.
 */
package ru.pellaria.roomdb.entity.workout

import android.os.Parcel
import android.os.Parcelable

data class ExerciseWorkout(
        // Наименование упражнения (жим лежа, приседание и т.д.)
        var name: String = "",
        // Код упражнения
        var code: String = "",
        // Позиция упражнения относительно супер-упражнения(элемента)
        var position: Int = 0,
        // Текущее упражнение?
        var isCurrent: Boolean = false,
        // Супер-упражнение?
        var isSuper: Boolean = false,
        var viewType: Int = 0,
        // Код группы мышц
        var muscleGroup: String = "",
        var muscleType: String = "",
        var trainingId: Long = 0,
        // Время завершения отдыха
        var relaxTime: Long = 0,
        // Время завершения выполнения упражнения
        var exerciseTime: Long = 0,
        // Время выполнения упражнения
        var date: Long = 0,
        // признак, что упражнение отрелаксовано, отработано полностью
        var done: Int = 0,
        var id: Long = 0) : Parcelable {

    /**
     * Each read must match the type and position of its write. The two Boolean flags come back
     * true for any nonzero Int, and readString()!! relies on the non-null Strings written below.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readLong(),
            parcel.readLong(),
            parcel.readLong(),
            parcel.readInt(),
            parcel.readLong())

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(name)
        writeString(code)
        writeInt(position)
        // The flags travel as Int 1 or 0; for example, isSuper = true writes 1, and the
        // constructor turns 1 != 0 back into true.
        writeInt(if (isCurrent) 1 else 0)
        writeInt(if (isSuper) 1 else 0)
        writeInt(viewType)
        writeString(muscleGroup)
        writeString(muscleType)
        writeLong(trainingId)
        writeLong(relaxTime)
        writeLong(exerciseTime)
        writeLong(date)
        writeInt(done)
        writeLong(id)
    }

    companion object CREATOR : Parcelable.Creator<ExerciseWorkout> {
        override fun createFromParcel(parcel: Parcel) = ExerciseWorkout(parcel)

        override fun newArray(size: Int) = arrayOfNulls<ExerciseWorkout>(size)
    }
}
