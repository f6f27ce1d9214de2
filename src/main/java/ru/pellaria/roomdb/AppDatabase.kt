/*
 * Declares the Room database: the entity list fixes which tables the schema holds, and Room's
 * generated subclass implements each abstract accessor to return a DAO bound to this one database.
 * The DAOs fall into groups for programs, templates, workouts, the exercise dictionary with its
 * approaches, and the super exercise and super approach variants of templates and workouts.
 * Callers take a DAO from here and run its queries. Some DAOs also write across several tables of
 * their group, as TemplateDao and ProgramDao do when they save whole trees of rows.
 */
package ru.pellaria.roomdb

import androidx.room.Database
import androidx.room.RoomDatabase

import ru.pellaria.roomdb.dao.exercise.ApproachDao
import ru.pellaria.roomdb.dao.exercise.ExerciseDao
import ru.pellaria.roomdb.dao.program.ProgramDao
import ru.pellaria.roomdb.dao.template.ApproachTemplateDao
import ru.pellaria.roomdb.dao.template.ExerciseTemplateDao
import ru.pellaria.roomdb.dao.template.SuperApproachTemplateDao
import ru.pellaria.roomdb.dao.template.SuperExerciseTemplateDao
import ru.pellaria.roomdb.dao.template.TemplateDao
import ru.pellaria.roomdb.dao.workout.ApproachWorkoutDao
import ru.pellaria.roomdb.dao.workout.ExerciseWorkoutDao
import ru.pellaria.roomdb.dao.workout.SuperApproachWorkoutDao
import ru.pellaria.roomdb.dao.workout.SuperExerciseWorkoutDao
import ru.pellaria.roomdb.dao.workout.WorkoutDao
import ru.pellaria.roomdb.entity.exercise.Approach
import ru.pellaria.roomdb.entity.exercise.Exercise
import ru.pellaria.roomdb.entity.program.ApproachProgram
import ru.pellaria.roomdb.entity.program.ExerciseDictionary
import ru.pellaria.roomdb.entity.program.ExerciseProgram
import ru.pellaria.roomdb.entity.program.Program
import ru.pellaria.roomdb.entity.program.TemplateProgram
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

/**
 * All 17 entity classes must be listed for Room to create their tables. The version has to be
 * raised whenever any of them changes, or Room refuses to open the existing file. exportSchema =
 * false means no schema file is written at build time.
 */
@Database(entities = [Program::class, TemplateProgram::class, ExerciseProgram::class, ApproachProgram::class,
    ExerciseDictionary::class, Template::class, ExerciseTemplate::class, ApproachTemplate::class, Workout::class,
    ExerciseWorkout::class, ApproachWorkout::class, Exercise::class, Approach::class, SuperExerciseTemplate::class,
    SuperExerciseWorkout::class, SuperApproachTemplate::class, SuperApproachWorkout::class],
    version = 49, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {

    /**
     * Returns TemplateDao, whose queries use the trainings table.
     */
    abstract fun trainingItemDao(): TemplateDao
    abstract fun exerciseTemplateItemDao(): ExerciseTemplateDao
    abstract fun approachTemplateItemDao(): ApproachTemplateDao
    abstract fun workoutItemDao(): WorkoutDao
    abstract fun exerciseWorkoutItemDao(): ExerciseWorkoutDao
    abstract fun approachWorkoutItemDao(): ApproachWorkoutDao
    abstract fun programDao(): ProgramDao
    abstract fun exerciseItemDao(): ExerciseDao
    abstract fun approachItemDao(): ApproachDao

    abstract fun superExerciseTemplateItemDao(): SuperExerciseTemplateDao
    abstract fun superExerciseWorkoutItemDao(): SuperExerciseWorkoutDao
    abstract fun superApproachTemplateItemDao(): SuperApproachTemplateDao
    abstract fun superApproachWorkoutItemDao(): SuperApproachWorkoutDao
}
