/*
 * Defines the Room table for exercises, which Parcelize can also pass between Android components.
 */
package ru.pellaria.roomdb.entity.exercise

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import kotlinx.android.parcel.Parcelize

@Parcelize
@Entity
data class Exercise(
    var name: String = "",
    var viewType: Int = 0,
    var muscleGroup: String = "",
    var muscleType: String = "",
    @PrimaryKey(autoGenerate = true) var id: Long = 0
) : Parcelable {

    /**
     * Ignored by Room and outside the constructor, so this flag is not stored, parcelled or
     * compared.
     */
    @Ignore
    var isChecked = false
}
