/*
 * Room DAO for super exercise rows, the members grouped under one parent exercise row. It inserts,
 * streams, updates and deletes them, and finds the last member of a group by second_position.
 */
package ru.pellaria.roomdb.dao.workout

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.Flowable
import ru.pellaria.roomdb.dao.BaseDao
import ru.pellaria.roomdb.entity.workout.SuperExerciseWorkout

@Dao
interface SuperExerciseWorkoutDao : BaseDao<SuperExerciseWorkout> {

    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insertAll(items: List<SuperExerciseWorkout>)

    @Query("SELECT * FROM super_exercise_workout")
    fun getAll(): Flowable<List<SuperExerciseWorkout>>

    @Transaction
    @Query("SELECT * FROM super_exercise_workout WHERE id_super_exercise_workout =:id")
    fun getExercise(id: Long): SuperExerciseWorkout

    /**
     * Despite the parameter name, rows are matched on exercise_workout_id, the parent exercise
     * row, so this clears one group.
     */
    @Query("DELETE FROM super_exercise_workout WHERE exercise_workout_id =:idTraining")
    fun deleteAll(idTraining: Long)

    /**
     * The inner query selects the member with the largest second_position in the group, and the
     * outer query returns that full row.
     */
    @Query("SELECT * FROM super_exercise_workout " +
            "WHERE id_super_exercise_workout = (SELECT id_super_exercise_workout FROM super_exercise_workout WHERE exercise_workout_id =:idTraining ORDER BY second_position DESC LIMIT 1)")
    fun getLastItem(idTraining: Long): Flowable<SuperExerciseWorkout>

    /**
     * One BaseDao.update per item, in order; an empty list is a no-op.
     */
    fun updateAll(items: List<SuperExerciseWorkout>) {
        for (i in items.indices) {
            update(items[i])
        }
    }

}
