/*
 * Defines the Room table for ApproachProgram rows, each owned by one ExerciseProgram row through
 * exerciseId. Deleting that program exercise or changing its id cascades to these rows.
 */
package ru.pellaria.roomdb.entity.program

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import kotlinx.android.parcel.Parcelize

@Parcelize
@Entity(foreignKeys = [ForeignKey(
    entity = ExerciseProgram::class,
    parentColumns = ["id"],
    childColumns = ["exerciseId"],
    onDelete = ForeignKey.CASCADE,
    onUpdate = ForeignKey.CASCADE
)],
    indices = [Index(value = ["exerciseId"])])
data class ApproachProgram(
    var repeatCount: String = "",
    var weight: String = "",
    var cardioTime: String = "",
    var exerciseId: Long = 0,
    @PrimaryKey(autoGenerate = true) var id: Long = 0
) : Parcelable
