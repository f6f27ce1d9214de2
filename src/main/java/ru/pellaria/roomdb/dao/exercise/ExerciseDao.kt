package ru.pellaria.roomdb.dao.exercise

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Flowable

import ru.pellaria.roomdb.dao.BaseDao
import ru.pellaria.roomdb.entity.exercise.Exercise

@Dao
interface ExerciseDao : BaseDao<Exercise> {

    /**
     * Works on exercise_dictionary, the user's own exercises, a table apart from the dictionary
     * (exerciseDictionary) that ProgramDao clears with deleteExercises.
     */
    @Query("DELETE FROM exercise_dictionary")
    fun deleteAll()

    @Query("DELETE FROM exercise_dictionary WHERE id=:id")
    fun deleteItem(id: Long)

    /**
     * Sorted alphabetically by name. Emits again whenever the table changes.
     */
    @Query("SELECT * FROM exercise_dictionary ORDER BY name")
    fun getAll(): Flowable<List<Exercise>>

    @Query("SELECT * FROM exercise_dictionary WHERE id=:id ORDER BY id")
    fun getItem(id: Long): Flowable<Exercise>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(items: List<Exercise>)
}
