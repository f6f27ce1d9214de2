/*
 * Room DAO for approach rows of super exercises. Each row is tied by super_exercise_id to a
 * super_exercise_workout row. It mirrors the plain approach DAO: bulk insert, stream or delete by
 * super exercise row, and read the latest done session of a catalogue exercise.
 */
package ru.pellaria.roomdb.dao.workout

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Flowable
import ru.pellaria.roomdb.dao.BaseDao
import ru.pellaria.roomdb.entity.workout.SuperApproachWorkout

@Dao
interface SuperApproachWorkoutDao : BaseDao<SuperApproachWorkout> {

    /**
     * ABORT turns a primary-key clash into a failed insert rather than a replacement.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insertAll(items: List<SuperApproachWorkout>)

    /**
     * idExercise here is a super_exercise_workout row id.
     */
    @Query("SELECT * FROM super_approach_workout WHERE super_exercise_id =:idExercise")
    fun getAll(idExercise: Long): Flowable<List<SuperApproachWorkout>>

    @Query("DELETE FROM super_approach_workout WHERE super_exercise_id =:idExercise")
    fun deleteAll(idExercise: Long)

    /**
     * The subquery finds the newest date_training among done super approaches of the catalogue
     * exercise. The outer joins return all super approaches from that date under super exercise
     * rows for the same exercise, ordered only by second_approach_position. Room hands back the
     * first row of that order.
     */
    @Query(
            "SELECT t2.* FROM ( " +
                    "SELECT date_training, MAX(date_training) AS max_date " +
                    "FROM super_approach_workout JOIN super_exercise_workout ON super_exercise_id = id_super_exercise_workout " +
                    "WHERE super_exercise_workout.id_super_exercise =:idExercise AND is_done = 1 " +
                    "GROUP BY date_training " +
                    "ORDER BY date_training DESC " +
                    "LIMIT 1 " +
                    ") t1 " +
                    "JOIN super_approach_workout t2 ON t1.date_training = t2.date_training " +
                    "JOIN super_exercise_workout t3 ON t3.id_super_exercise_workout =t2.super_exercise_id " +
                    "WHERE t3.id_super_exercise =:idExercise " +
                    "ORDER BY  t2.second_approach_position "
    )
    fun getLastItem(idExercise: Long): Flowable<SuperApproachWorkout>
}
