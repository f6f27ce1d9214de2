/*
 * Same operations as ApproachDao, but on the approaches_template rows of one template exercise.
 * getAll follows position and getLastItem takes the newest date_create. deleteAll clears only the
 * rows with the given exercise_id, and insertAll replaces rows whose keys already exist.
 */
package ru.pellaria.roomdb.dao.template

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Flowable

import ru.pellaria.roomdb.dao.BaseDao
import ru.pellaria.roomdb.entity.template.ApproachTemplate

@Dao
interface ApproachTemplateDao : BaseDao<ApproachTemplate> {

    @Query("DELETE FROM approaches_template WHERE exercise_id=:idExercise")
    fun deleteAll(idExercise: Long)

    @Query("SELECT * FROM approaches_template WHERE exercise_id=:idExercise ORDER BY position")
    fun getAll(idExercise: Long): Flowable<List<ApproachTemplate>>

    @Query("SELECT * FROM approaches_template WHERE exercise_id=:idExercise ORDER BY date_create DESC LIMIT 1")
    fun getLastItem(idExercise: Long): Flowable<ApproachTemplate>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(items: List<ApproachTemplate>)
}
