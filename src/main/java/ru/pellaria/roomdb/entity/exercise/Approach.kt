/*
 * Defines the Room table for Approach rows, each tied to one Exercise row through exerciseId.
 * Deleting an exercise or changing its id cascades to its approaches, and exerciseId is indexed
 * for those lookups.
 */
package ru.pellaria.roomdb.entity.exercise

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.ForeignKey.CASCADE
import androidx.room.Index
import androidx.room.PrimaryKey
import kotlinx.android.parcel.Parcelize

@Parcelize
@Entity(foreignKeys = [ForeignKey(
        entity = Exercise::class,
        parentColumns = ["id"],
        childColumns = ["exerciseId"],
        onDelete = CASCADE,
        onUpdate = CASCADE)],
        indices = [Index(value = ["exerciseId"])])
data class Approach(
        var name: String = "",
        var exerciseId: Long = 0,
        var repeatCount: Int = 0,
        var cardioTime: Long = 0,
        var weight: Float = 0.0f) : Parcelable
{

    // Declared in the body rather than the constructor, so id is left out of equals, copy and the
    // parcel, and stays 0 until Room generates it on insert.
    @PrimaryKey(autoGenerate = true) var id : Long = 0
}
