/*
 * Room DAO that saves, repeats, templates and deletes whole workouts. Each save writes a tree: the
 * workout row, its exercise rows, super exercise rows under super exercises, and approach rows
 * under the lowest level. Each child insert receives the row id returned by its parent's insert.
 * Deletion runs that tree in reverse, so nested DELETE subqueries can still find the parent rows
 * they filter by.
 */
package ru.pellaria.roomdb.dao.workout

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.Flowable
import ru.pellaria.roomdb.dao.BaseDao
import ru.pellaria.roomdb.entity.relation.WorkoutWithExercises
import ru.pellaria.roomdb.entity.template.ApproachTemplate
import ru.pellaria.roomdb.entity.template.ExerciseTemplate
import ru.pellaria.roomdb.entity.template.SuperApproachTemplate
import ru.pellaria.roomdb.entity.template.SuperExerciseTemplate
import ru.pellaria.roomdb.entity.template.Template
import ru.pellaria.roomdb.entity.workout.ApproachWorkout
import ru.pellaria.roomdb.entity.workout.ExerciseWorkout
import ru.pellaria.roomdb.entity.workout.SuperApproachWorkout
import ru.pellaria.roomdb.entity.workout.SuperExerciseWorkout
import ru.pellaria.roomdb.entity.workout.Workout
import ru.pellaria.utils.extensions.mapperToExerciseWorkout
import ru.pellaria.utils.extensions.mapperToRepeatApproachWorkout
import ru.pellaria.utils.extensions.mapperToRepeatExerciseWorkout
import ru.pellaria.utils.extensions.mapperToRepeatSuperApproachWorkout
import ru.pellaria.utils.extensions.mapperToRepeatSuperExerciseWorkout
import ru.pellaria.utils.extensions.mapperToRepeatWorkout
import ru.pellaria.utils.extensions.mapperToSaveApproachTemplate
import ru.pellaria.utils.extensions.mapperToSaveExerciseTemplate
import ru.pellaria.utils.extensions.mapperToSaveSuperApproachTemplate
import ru.pellaria.utils.extensions.mapperToSaveSuperExerciseTemplate
import ru.pellaria.utils.extensions.mapperToSaveTemplate
import ru.pellaria.utils.extensions.mapperToSuperExerciseWorkout
import ru.pellaria.utils.extensions.mapperToWorkout

/**
 * An abstract class rather than an interface, so concrete multi-step methods can sit beside Room's
 * generated queries.
 */
@Dao
abstract class WorkoutDao : BaseDao<Workout> {

    /**
     * REPLACE, because finishing or editing a workout saves it again under the id it already has.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertTraining(training: Workout): Long

    /**
     * REPLACE returns the row id of the stored row; saveTraining uses it as the parent key of the
     * next level.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertExercise(exercise: ExerciseWorkout): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertExercise(exercise: SuperExerciseWorkout): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertApproach(approach: ApproachWorkout): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertApproach(approach: SuperApproachWorkout): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(items: List<Workout>)

    /**
     * Walks from the workout id to its exercise rows, then to their super exercise rows, and
     * removes the super approaches under them.
     */
    @Query("DELETE FROM superApproachWorkoutItem WHERE exercise_id IN (SELECT id FROM superExerciseWorkoutItem WHERE super_exercise_id IN (SELECT id FROM exerciseWorkoutItem WHERE training_id = :id))")
    abstract fun deleteSuperApproaches(id: Long)

    @Query("DELETE FROM superExerciseWorkoutItem WHERE super_exercise_id IN (SELECT id FROM exerciseWorkoutItem WHERE training_id = :id)")
    abstract fun deleteSuperExercises(id: Long)

    @Query("DELETE FROM approachWorkoutItem WHERE exercise_id IN (SELECT id FROM exerciseWorkoutItem WHERE training_id = :id)")
    abstract fun deleteApproaches(id: Long)

    @Query("DELETE FROM exerciseWorkoutItem WHERE training_id = :id")
    abstract fun deleteExercises(id: Long)

    @Delete
    abstract fun deleteWorkout(item: Workout)

    /**
     * Deletes the workout with everything stored under it, so statistics, which read the exercise
     * rows, no longer count it.
     */
    override fun delete(item: Workout) {
        // Children go first because the child DELETE queries find their rows through the workout's
        // exercise rows.
        deleteChildren(item.id)
        deleteWorkout(item)
    }

    /**
     * Clears the exercises, super exercises and approaches stored under a workout, deepest level
     * first.
     */
    private fun deleteChildren(id: Long) {
        // The order matters: super approaches are located through super exercises, and both
        // through exercise rows. Clearing a parent level first would leave its children
        // unreachable, and they would never be deleted.
        deleteSuperApproaches(id)
        deleteSuperExercises(id)
        deleteApproaches(id)
        deleteExercises(id)
    }

    /**
     * status is compared with is_done, so 1 lists finished workouts and 0 unfinished ones, newest
     * date first.
     */
    @Query("SELECT * FROM workout WHERE is_done = :status ORDER BY date DESC")
    abstract fun getAllDone(status: Int): Flowable<List<Workout>>

    @Query("SELECT * FROM workout WHERE is_done = 1 ORDER BY date DESC")
    abstract fun getAll(): Flowable<List<Workout>>

    @Query("SELECT * FROM workout WHERE workout_id =:id LIMIT 1")
    abstract fun getItem(id: Long): Flowable<Workout>

    @Transaction
    @Query("SELECT * FROM workout WHERE workout_id =:id LIMIT 1")
    abstract fun getWorkout(id: Long): Flowable<WorkoutWithExercises>

    /**
     * A synchronous relation read; Room rejects such calls on the main thread unless the database
     * allows it.
     */
    @Transaction
    @Query("SELECT * FROM workout WHERE workout_id =:id LIMIT 1")
    abstract fun getWorkoutForRepeat(id: Long): WorkoutWithExercises

    @Query("SELECT * FROM workout WHERE is_done = 1")
    abstract fun getDoneTrainings(): Flowable<List<WorkoutWithExercises>>

    @Query("SELECT * FROM workout WHERE is_done = 0 ORDER BY date DESC")
    abstract fun getTrainings(): Flowable<List<WorkoutWithExercises>>

    /**
     * Returns the workout with the greatest date, whether finished or not.
     */
    @Query("SELECT * FROM workout ORDER BY date DESC LIMIT 1")
    abstract fun getLastItem(): Flowable<Workout>

    @Query("DELETE FROM superApproachWorkoutItem")
    abstract fun deleteAllSuperApproaches()

    @Query("DELETE FROM superExerciseWorkoutItem")
    abstract fun deleteAllSuperExercises()

    @Query("DELETE FROM approachWorkoutItem")
    abstract fun deleteAllApproaches()

    @Query("DELETE FROM exerciseWorkoutItem")
    abstract fun deleteAllExercises()

    @Query("DELETE FROM workout")
    abstract fun deleteAllWorkouts()

    /**
     * Runs all five deletes in one transaction, deepest table first, so either every workout table
     * is emptied or none is.
     */
    @Transaction
    open fun deleteAll() {
        deleteAllSuperApproaches()
        deleteAllSuperExercises()
        deleteAllApproaches()
        deleteAllExercises()
        deleteAllWorkouts()
    }

    @Query("SELECT * FROM workout WHERE is_done = :status AND date BETWEEN :dateFrom AND :dateTo ORDER BY date DESC")
    abstract fun getAllDone(status: Int, dateFrom: Long, dateTo: Long): Flowable<List<Workout>>

    /**
     * Template inserts use ABORT, so a clash with an existing template id throws instead of
     * overwriting.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    abstract fun insertTemplate(training: Template): Long

    @Insert(onConflict = OnConflictStrategy.ABORT)
    abstract fun insertExerciseTemplate(exercise: ExerciseTemplate): Long

    @Insert(onConflict = OnConflictStrategy.ABORT)
    abstract fun insertSuperExerciseTemplate(exercise: SuperExerciseTemplate): Long

    @Insert(onConflict = OnConflictStrategy.ABORT)
    abstract fun insertApproachTemplate(approach: ApproachTemplate): Long

    @Insert(onConflict = OnConflictStrategy.ABORT)
    abstract fun insertApproachTemplate(approach: SuperApproachTemplate): Long

    /**
     * Example: re-saving workout 7. insertTraining replaces row 7 and returns 7, deleteChildren(7)
     * clears its old rows, and the loop writes the current tree again. A super exercise gets a
     * parent exercise row, then one row per member pointing at trainingId and that parent. Its
     * approaches point at the member row. The approach objects passed in are changed in place.
     */
    @Transaction
    open fun saveTraining(training: WorkoutWithExercises, isDone: Boolean = false): Long {
        val trainingId = insertTraining(training.mapperToWorkout(isDone))
        // A workout saved again under its own id is cleared first, so exercises and approaches
        // removed while editing do not come back.
        deleteChildren(trainingId)
        training.exercises.forEach {
            if (it.isSuper) {
                val exerciseId = insertExercise(it.mapperToExerciseWorkout(trainingId, isDone))
                it.superExercises.forEach { superEx ->
                    val superExerciseId = insertExercise(superEx.mapperToSuperExerciseWorkout(trainingId, exerciseId, isDone))
                    superEx.approaches.forEach { app ->
                        app.exerciseId = superExerciseId
                        // When finishing, every approach is stored as done, whatever its current
                        // flag.
                        if (isDone) app.done = 1
                        insertApproach(app)
                    }

                }
            } else {
                val exerciseId = insertExercise(it.mapperToExerciseWorkout(trainingId, isDone))
                it.approaches.forEach { app ->
                    app.exerciseId = exerciseId
                    if (isDone) app.done = 1
                    insertApproach(app)
                }
            }
        }
        return trainingId
    }

    fun repeatWorkout(training: WorkoutWithExercises): Long {
        val trainingId = insertTraining(training.mapperToRepeatWorkout())
        training.exercises.forEach {
            if (it.done == 1) {
                if (it.isSuper) {
                    val exerciseId = insertExercise(it.mapperToRepeatExerciseWorkout(trainingId))
                    it.superExercises.forEach { superEx ->
                        if (superEx.done == 1) {
                            val superExerciseId = insertExercise(superEx.mapperToRepeatSuperExerciseWorkout(trainingId, exerciseId))
                            superEx.approaches.forEach { app ->
                                insertApproach(app.mapperToRepeatSuperApproachWorkout(superExerciseId))
                            }
                        }
                    }
                } else {
                    val exerciseId = insertExercise(it.mapperToRepeatExerciseWorkout(trainingId))
                    it.approaches.forEach { app ->
                        if (app.done == 1) {
                            insertApproach(app.mapperToRepeatApproachWorkout(exerciseId))
                        }
                    }
                }
            }
        }
        return trainingId
    }

    /**
     * Uses the same done filters as repeatWorkout, but writes into the template tables and returns
     * the new template id. Example: an exercise with approaches done 1, 0, 1 yields two template
     * approaches.
     */
    fun saveTemplate(training: WorkoutWithExercises): Long {
        val trainingId = insertTemplate(training.mapperToSaveTemplate())
        training.exercises.forEach {
            if (it.done == 1) {
                if (it.isSuper) {
                    val exerciseId = insertExerciseTemplate(it.mapperToSaveExerciseTemplate(trainingId))
                    it.superExercises.forEach { superEx ->
                        if (superEx.done == 1) {
                            val superExerciseId = insertSuperExerciseTemplate(superEx.mapperToSaveSuperExerciseTemplate(trainingId, exerciseId))
                            superEx.approaches.forEach { app ->
                                insertApproachTemplate(app.mapperToSaveSuperApproachTemplate(superExerciseId))
                            }
                        }
                    }
                } else {
                    val exerciseId = insertExerciseTemplate(it.mapperToSaveExerciseTemplate(trainingId))
                    it.approaches.forEach { app ->
                        if (app.done == 1) {
                            insertApproachTemplate(app.mapperToSaveApproachTemplate(exerciseId))
                        }
                    }
                }
            }
        }
        return trainingId
    }

    /**
     * Inserts or replaces the super exercise row, points the approach at the returned id, and
     * stores it; the id is returned.
     */
    fun saveExercise(approach: SuperApproachWorkout, exercise: SuperExerciseWorkout): Long {
        val exerciseId = insertExercise(exercise)
        approach.exerciseId = exerciseId
        insertApproach(approach)
        return exerciseId
    }

    /**
     * Same two steps for a plain exercise row and its approach; the approach object is changed in
     * place.
     */
    fun saveExercise(approach: ApproachWorkout, exercise: ExerciseWorkout): Long {
        val exerciseId = insertExercise(exercise)
        approach.exerciseId = exerciseId
        insertApproach(approach)
        return exerciseId
    }

    /**
     * Stores a Workout built with its default values and returns the new row id.
     */
    fun saveTrainingDefault(): Long {
        return insertTraining(Workout())
    }
}
