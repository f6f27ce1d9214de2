/*
 * Room DAO for exercise rows inside workouts. It inserts, reads, updates and deletes them by
 * workout, and loads them with their approaches through the ExerciseWorkoutWithApproaches
 * relation. Two overloads of getExercises serve history searches. One covers the latest finished
 * workout, the other a date range, both filtered by muscle group and name patterns.
 */
package ru.pellaria.roomdb.dao.workout

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.Flowable
import io.reactivex.Observable
import ru.pellaria.roomdb.dao.BaseDao
import ru.pellaria.roomdb.entity.relation.ExerciseWorkoutWithApproaches
import ru.pellaria.roomdb.entity.workout.ExerciseWorkout

@Dao
interface ExerciseWorkoutDao : BaseDao<ExerciseWorkout> {

    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insertAll(items: List<ExerciseWorkout>)

    @Query("SELECT * FROM exercise_workout")
    fun getAll(): Flowable<List<ExerciseWorkout>>

    @Transaction
    @Query("SELECT * FROM exercise_workout WHERE id_exercise_workout =:id")
    fun getExercise(id: Long): ExerciseWorkout

    /**
     * Removes only exercise rows; approaches that point at them stay unless their own DAO deletes
     * them.
     */
    @Query("DELETE FROM exercise_workout WHERE workout_id =:idTraining")
    fun deleteAll(idTraining: Long)

    /**
     * The inner query picks the highest id_exercise_workout within the workout, and the outer
     * query returns that one row.
     */
    @Query("SELECT * FROM exercise_workout " +
            "WHERE id_exercise_workout = (SELECT id_exercise_workout FROM exercise_workout WHERE workout_id =:idTraining ORDER BY id_exercise_workout DESC LIMIT 1)")
    fun getLastItem(idTraining: Long): Flowable<ExerciseWorkout>

    @Transaction
    @Query("SELECT * FROM exercise_workout WHERE workout_id =:idTraining")
    fun getExercises(idTraining: Long): Observable<List<ExerciseWorkoutWithApproaches>>

    @Transaction
    @Query("SELECT * FROM exercise_workout WHERE workout_id =:idTraining")
    fun getExercisesForInfo(idTraining: Long): Flowable<List<ExerciseWorkoutWithApproaches>>

    /**
     * The innermost query reads dateStart from the JSON in workout.date with SQLite's -> operator
     * and keeps the newest one among done workouts. The middle query collects every workout id
     * sharing that start, and the outer joins keep exercises whose catalogue entry matches both
     * LIKE patterns. Callers must pass % wildcards to match everything.
     */
    @Transaction
    @Query("SELECT t2.* FROM ( " +
            "SELECT t1.workout_id, date -> 'dateStart' as date_start FROM  workout as t1 " +
            "JOIN (SELECT date -> 'dateStart' as date_start  FROM workout WHERE is_done ORDER BY date_start DESC LIMIT 1) as t2 on t1.date -> 'dateStart' = t2.date_start GROUP BY t1.workout_id) as t1 " +
            "JOIN exercise_workout as t2 on t1.workout_id = t2.workout_id " +
            "JOIN exercises as t3 on t2.id_exercise = t3.id_exercise " +
            "WHERE muscle_group LIKE :muscleGroup AND name LIKE :name ORDER BY id DESC")
    fun getExercises(muscleGroup: String, name: String): Flowable<List<ExerciseWorkoutWithApproaches>>

    /**
     * BETWEEN is inclusive at both ends. Here ->> yields the SQL value of dateStart, so it
     * compares numerically with the Long bounds.
     */
    @Transaction
    @Query("SELECT t1.* FROM " +
            "exercise_workout as t1 " +
            "JOIN workout as t2 on t1.workout_id = t2.workout_id " +
            "JOIN exercises as t3 on t1.id_exercise = t3.id_exercise " +
            "WHERE muscle_group LIKE :muscleGroup AND name LIKE :name AND date ->> 'dateStart' BETWEEN :dateFrom AND :dateTo ORDER BY id DESC")
    fun getExercises(muscleGroup: String, name: String, dateFrom: Long, dateTo: Long): Flowable<List<ExerciseWorkoutWithApproaches>>

    /**
     * Calls BaseDao.update once per item, in list order; an empty list does nothing.
     */
    fun updateAll(items: List<ExerciseWorkout>) {
        for (i in items.indices) {
            update(items[i])
        }
    }

}
