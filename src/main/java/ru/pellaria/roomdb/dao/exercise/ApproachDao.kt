/*
 * Reads and writes the approaches of one exercise, selected by exercise_id. getAll lists them by
 * position and getLastItem picks the one with the latest date. Both Flowables emit again whenever
 * the approaches table changes.
 */
package ru.pellaria.roomdb.dao.exercise

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Flowable

import ru.pellaria.roomdb.dao.BaseDao
import ru.pellaria.roomdb.entity.exercise.Approach

@Dao
interface ApproachDao : BaseDao<Approach> {

    @Query("DELETE FROM approaches WHERE exercise_id=:idExercise")
    fun deleteAll(idExercise: Long)

    @Query("SELECT * FROM approaches WHERE exercise_id=:idExercise ORDER BY position")
    fun getAll(idExercise: Long): Flowable<List<Approach>>

    @Query("SELECT * FROM approaches WHERE exercise_id=:idExercise ORDER BY date DESC LIMIT 1")
    fun getLastItem(idExercise: Long): Flowable<Approach>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(items: List<Approach>)
}
