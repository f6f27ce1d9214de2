/*
 * Room DAO for approach rows, each tied to one exercise_workout row through exercise_id. It
 * bulk-inserts approaches, streams or deletes every approach of one exercise row, and reads the
 * approaches of the latest done session of a catalogue exercise. Single-row writes come from
 * BaseDao.
 */
package ru.pellaria.roomdb.dao.workout

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Flowable
import ru.pellaria.roomdb.dao.BaseDao
import ru.pellaria.roomdb.entity.workout.ApproachWorkout

@Dao
interface ApproachWorkoutDao : BaseDao<ApproachWorkout> {

    /**
     * ABORT makes the whole call fail on a primary-key clash instead of overwriting a stored
     * approach.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insertAll(items: List<ApproachWorkout>)

    /**
     * idExercise is an exercise_workout row id, not a catalogue exercise id; the Flowable emits
     * again whenever the table changes.
     */
    @Query("SELECT * FROM approach_workout WHERE exercise_id =:idExercise")
    fun getAll(idExercise: Long): Flowable<List<ApproachWorkout>>

    @Query("DELETE FROM approach_workout WHERE exercise_id =:idExercise")
    fun deleteAll(idExercise: Long)

    /**
     * The subquery groups done approaches of the catalogue exercise by date_training and keeps
     * only the newest date (max_date equals date_training in each group). The outer joins then
     * fetch every approach on that date whose exercise row belongs to the same exercise, ordered
     * by position and then second position. With a single-object return, Room keeps only the first
     * row of that ordering.
     */
    @Query(
            "SELECT t2.* FROM ( " +
                    "SELECT date_training, MAX(date_training) AS max_date " +
                    "FROM approach_workout JOIN exercise_workout on exercise_id = id_exercise_workout " +
                    "WHERE exercise_workout.id_exercise =:idExercise AND is_done = 1 " +
                    "GROUP BY date_training " +
                    "ORDER BY date_training DESC " +
                    "LIMIT 1 " +
                    ") t1 " +
                    "JOIN approach_workout t2 ON t1.date_training = t2.date_training " +
                    "JOIN exercise_workout t3 ON t3.id_exercise_workout =t2.exercise_id AND t3.id_exercise =:idExercise " +
                    "ORDER BY t2.approach_position, t2.second_approach_position "
    )
    fun getLastItem(idExercise: Long): Flowable<ApproachWorkout>
}
