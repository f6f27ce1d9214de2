/*
 * Stores templates in the trainings table together with their exercises, super exercises and
 * approaches. saveTemplate is the write path, and it runs as one transaction. It upserts the
 * template, deletes the child rows stored under its id from the deepest level up, and inserts the
 * given children again. Each generated id is passed down as the parent key of the level below. The
 * queries read templates alone or with their exercises attached.
 */
package ru.pellaria.roomdb.dao.template

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.Flowable

import ru.pellaria.roomdb.dao.BaseDao
import ru.pellaria.roomdb.entity.relation.TemplateWithExercises
import ru.pellaria.roomdb.entity.template.ApproachTemplate
import ru.pellaria.roomdb.entity.template.ExerciseTemplate
import ru.pellaria.roomdb.entity.template.SuperApproachTemplate
import ru.pellaria.roomdb.entity.template.SuperExerciseTemplate
import ru.pellaria.roomdb.entity.template.Template
import ru.pellaria.utils.extensions.mapperToExerciseTemplate
import ru.pellaria.utils.extensions.mapperToSuperExerciseTemplate
import ru.pellaria.utils.extensions.mapperToTemplate

@Dao
abstract class TemplateDao : BaseDao<Template> {

    @Query("DELETE FROM trainings")
    abstract fun deleteAll()

    @Query("DELETE FROM trainings WHERE id=:id")
    abstract fun deleteItem(id: Long)

    @Query("SELECT * FROM trainings")
    abstract fun getAll(): Flowable<List<Template>>

    @Query("SELECT * FROM trainings ORDER BY date_create DESC LIMIT 1")
    abstract fun getLastItem(): Flowable<Template>

    @Query("SELECT * FROM trainings")
    abstract fun getTrainings(): Flowable<List<TemplateWithExercises>>

    @Query("SELECT * FROM trainings WHERE id = :id")
    abstract fun getTraining(id: Long): Flowable<TemplateWithExercises>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertTraining(training: Template): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertExercise(exercise: ExerciseTemplate): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertExercise(exercise: SuperExerciseTemplate): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertApproach(approach: ApproachTemplate): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertApproach(approach: SuperApproachTemplate): Long

    /**
     * These four clear the exercises, super exercises and approaches stored under a template,
     * deepest level first.
     */
    @Query("DELETE FROM superApproachTemplateItem WHERE exercise_id IN (SELECT id FROM superExerciseTemplateItem WHERE super_exercise_id IN (SELECT id FROM exerciseTemplateItem WHERE training_id = :id))")
    abstract fun deleteSuperApproaches(id: Long)

    @Query("DELETE FROM superExerciseTemplateItem WHERE super_exercise_id IN (SELECT id FROM exerciseTemplateItem WHERE training_id = :id)")
    abstract fun deleteSuperExercises(id: Long)

    @Query("DELETE FROM approachTemplateItem WHERE exercise_id IN (SELECT id FROM exerciseTemplateItem WHERE training_id = :id)")
    abstract fun deleteApproaches(id: Long)

    @Query("DELETE FROM exerciseTemplateItem WHERE training_id = :id")
    abstract fun deleteExercises(id: Long)

    @Transaction
    open fun saveTemplate(training: TemplateWithExercises) {
        val idTraining = insertTraining(training.mapperToTemplate())
        // An edited template is saved under its own id: what was stored under it is cleared
        // first, so exercises and approaches removed while editing do not come back.
        deleteSuperApproaches(idTraining)
        // Order matters here: each lower level is found through the rows above it. Deleting the
        // exercise rows first would make these subqueries match nothing and leave the rows beneath
        // them stored.
        deleteSuperExercises(idTraining)
        deleteApproaches(idTraining)
        deleteExercises(idTraining)
        // The index becomes each exercise's position, so the stored order follows the list. For
        // exercises [A, B], A gets position 0 and B gets position 1, which is the column
        // getExercises sorts by.
        training.exercises.forEachIndexed { index, exercises ->
            if (exercises.isSuper) {
                // A super exercise still gets its own exercise row. That row's id becomes the
                // parent of each of its super exercises, which also receive the template id.
                val exerciseId = insertExercise(exercises.mapperToExerciseTemplate(idTraining).apply { position = index })
                exercises.superExercises.forEach { superExercises ->
                    val superExerciseId = insertExercise(superExercises.mapperToSuperExerciseTemplate(idTraining, exerciseId))
                    superExercises.approaches.forEach { approach ->
                        approach.exerciseId = superExerciseId
                        insertApproach(approach)
                    }
                }
            } else {
                val exerciseId = insertExercise(exercises.mapperToExerciseTemplate(idTraining).apply { position = index })
                exercises.approaches.forEach { approach ->
                    approach.exerciseId = exerciseId
                    insertApproach(approach)
                }
            }
        }
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(items: List<Template>)
}
