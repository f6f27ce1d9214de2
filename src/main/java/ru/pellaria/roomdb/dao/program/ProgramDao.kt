/*
 * Stores training programs and the exercise dictionary. saveProgram walks a ProgramWithTemplates
 * tree from the top down. It inserts each level and passes the generated row id down as the parent
 * key of the next, so a program, its templates, their exercises and those exercises' approaches
 * end up linked. saveExercises inserts dictionary entries one by one. The remaining queries read
 * programs with their templates, read or clear the dictionary, and clear programs.
 */
package ru.pellaria.roomdb.dao.program

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Flowable

import ru.pellaria.roomdb.dao.BaseDao
import ru.pellaria.roomdb.entity.program.ApproachProgram
import ru.pellaria.roomdb.entity.program.ExerciseDictionary
import ru.pellaria.roomdb.entity.program.ExerciseProgram
import ru.pellaria.roomdb.entity.program.Program
import ru.pellaria.roomdb.entity.program.TemplateProgram
import ru.pellaria.roomdb.entity.program.relation.ProgramWithTemplates

@Dao
abstract class ProgramDao : BaseDao<Program> {

    @Query("SELECT * FROM programs")
    abstract fun getPrograms(): Flowable<List<ProgramWithTemplates>>

    @Query("SELECT * FROM exercise_dictionary")
    abstract fun getAllExercise(): Flowable<List<ExerciseDictionary>>

    @Query("DELETE FROM programs")
    abstract fun deleteAll()

    @Query("DELETE FROM exercise_dictionary")
    abstract fun deleteExercises()

    @Query("SELECT * FROM exercise_dictionary WHERE name=:code")
    abstract fun getExerciseByCode(code: String): ExerciseDictionary

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertProgram(program: Program): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertTemplate(template: TemplateProgram): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertExercise(exercise: ExerciseProgram): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertApproach(approach: ApproachProgram): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertBaseExercise(exercise: ExerciseDictionary): Long

    fun saveProgram(program: ProgramWithTemplates): Long {
        // Only name and imageName are copied into a new Program, so the returned id comes from
        // this insert and not from the input.
        val programId = insertProgram(Program(name = program.name, imageName = program.imageName))
        if (program.templateList.isNotEmpty()) {
            program.templateList.forEach { template ->
                val templateId = insertTemplate(TemplateProgram(name = template.name, programId = programId))
                if (template.exerciseList.isNotEmpty()) {
                    template.exerciseList.forEach { exercise ->
                        val exerciseId = insertExercise(ExerciseProgram(name = exercise.code, templateId = templateId))
                        if (exercise.approachList.isNotEmpty()) {
                            exercise.approachList.forEach { approach ->
                                approach.exerciseId = exerciseId
                                insertApproach(approach)
                            }
                        }
                    }
                }
            }
        }
        return programId
    }

    fun saveExercises(exercises: List<ExerciseDictionary>): Long {
        exercises.forEach { exercise ->
            insertBaseExercise(exercise)
        }
        // Returns 1 whatever the list holds, including an empty one, so the result carries no
        // count or id.
        return 1L
    }
}
