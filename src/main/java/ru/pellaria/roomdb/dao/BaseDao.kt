/*
 * Insert, delete and update shared by the DAOs that extend it; insert replaces a conflicting row
 * and returns its row id.
 */
package ru.pellaria.roomdb.dao

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

interface BaseDao<T> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: T): Long

    @Delete
    fun delete(item: T)

    @Update
    fun update(item: T)
}
