/*
 * Converts Room relation objects for workouts, templates, exercises and super-exercises into the
 * plain entity rows they wrap, and converts template relations into workout ones. Callers pass
 * parent ids (workoutId, templateId, superExerciseId, exerciseId) in as arguments, so the same
 * source can be attached to a new parent row. Null name, code and muscle_type values become empty
 * strings. The "Repeat" and "Save" mappers leave out id and state fields such as done, so those
 * take the constructor defaults. The others copy id, so the result stands for the same row.
 */
package ru.pellaria.utils.extensions

import ru.pellaria.roomdb.entity.relation.ExerciseTemplateWithApproaches
import ru.pellaria.roomdb.entity.relation.ExerciseWorkoutWithApproaches
import ru.pellaria.roomdb.entity.relation.SuperExTemplateWithApproaches
import ru.pellaria.roomdb.entity.relation.SuperExWorkoutWithApproaches
import ru.pellaria.roomdb.entity.relation.TemplateWithExercises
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

// переводит "ExerciseWorkoutWithApproaches" в список объектов "ExerciseWorkout"
fun List<ExerciseWorkoutWithApproaches>.toExercisesWorkout(): List<ExerciseWorkout> {
    // Keeps input order and links each exercise to its own training_id rather than to a shared
    // parent; an empty list gives an empty list.
    val list: ArrayList<ExerciseWorkout> = arrayListOf()
    forEach { list.add(it.mapperToExerciseWorkout(it.training_id)) }
    return list
}

// переводит "ExerciseTemplateWithApproaches" в список объектов "ExerciseTemplate"
fun List<ExerciseTemplateWithApproaches>.toExercisesTemplate(): List<ExerciseTemplate> {
    // Mirrors toExercisesTemplate's workout counterpart: each element keeps order and its own
    // training_id becomes trainingId.
    val list: ArrayList<ExerciseTemplate> = arrayListOf()
    forEach { list.add(it.mapperToExerciseTemplate(it.training_id)) }
    return list
}

/**
 * Only name, template, viewType and date are carried over, so the template's id and muscleGroup do
 * not reach the workout; every other field uses the WorkoutWithExercises defaults.
 */
fun TemplateWithExercises.mapperToWorkoutWithExercises() = WorkoutWithExercises(
    name = this.name ?: "",
    template = this.template,
    viewType = this.viewType,
    date = this.date
)

/**
 * Copies id, so the resulting Template refers to the same stored row and suits an update rather
 * than a fresh insert.
 */
fun TemplateWithExercises.mapperToTemplate() = Template(
    id = this.id,
    muscleGroup = this.muscleGroup,
    name = this.name ?: "",
    template = this.template,
    viewType = this.viewType,
    date = this.date
)

/**
 * exerciseId is copied unchanged, so the new approach still holds the template exercise's id.
 */
fun ApproachTemplate.mapperToApproachWorkout() = ApproachWorkout(
    exerciseId = this.exerciseId,
    name = this.name,
    repeatCount = this.repeatCount,
    cardioTime = this.cardioTime,
    weight = this.weight,
)

fun SuperApproachTemplate.mapperToSuperApproachWorkout() = SuperApproachWorkout(
    exerciseId = this.exerciseId,
    name = this.name,
    repeatCount = this.repeatCount,
    cardioTime = this.cardioTime,
    weight = this.weight,
)

/**
 * No id, done state or approaches are passed, so the result is a new workout exercise built from
 * the template's descriptive fields and position.
 */
fun ExerciseTemplateWithApproaches.mapperToExerciseWorkoutWithApproaches() =
    ExerciseWorkoutWithApproaches(
        code = this.code ?: "",
        position = this.position,
        name = this.name ?: "",
        isSuper = this.isSuper,
        viewType = this.viewType,
        muscle_group = this.muscle_group,
        muscle_type = this.muscle_type,
    )

/**
 * The trainingID argument, not the relation's own training_id, becomes trainingId;
 * toExercisesTemplate passes training_id, which keeps the existing link.
 */
fun ExerciseTemplateWithApproaches.mapperToExerciseTemplate(trainingID: Long) = ExerciseTemplate(
    trainingId = trainingID,
    muscleGroup = this.muscle_group,
    muscleType = this.muscle_type ?: "",
    muscleAdditional = this.muscleAdditional,
    muscleTarget = this.muscleTarget,
    isSuper = this.isSuper,
    id = this.id,
    name = this.name ?: "",
    viewType = this.viewType,
    code = this.code ?: "",
    position = this.position,
)

/**
 * isDone only forces completion: with done = 0, isDone = true yields 1 and isDone = false keeps 0.
 * A stored done of 1 stays 1 either way.
 */
fun ExerciseWorkoutWithApproaches.mapperToExerciseWorkout(workoutId: Long, isDone: Boolean = false) =
    ExerciseWorkout(
        id = this.id,
        trainingId = workoutId,
        name = this.name ?: "",
        code = this.code ?: "",
        position = this.position,
        done = if (!isDone) this.done else 1,
        isSuper = this.isSuper,
        date = this.date,
        viewType = this.viewType,
        relaxTime = this.relaxTime,
        exerciseTime = this.exerciseTime,
        muscleGroup = this.muscle_group,
        muscleType = this.muscle_type ?: "",
        isCurrent = this.isCurrent,
    )

/**
 * Uses the same done rule as mapperToExerciseWorkout. The caller chooses both the workout and the
 * parent super-exercise the row belongs to.
 */
fun SuperExWorkoutWithApproaches.mapperToSuperExerciseWorkout(
    workoutId: Long,
    superExerciseId: Long,
    isDone: Boolean = false
) =
    SuperExerciseWorkout(
        id = this.id,
        trainingId = workoutId,
        name = this.name ?: "",
        code = this.code ?: "",
        superExerciseId = superExerciseId,
        position = this.position,
        muscleGroup = this.muscle_group,
        muscleType = this.muscle_type ?: "",
        viewType = this.viewType,
        relaxTime = this.relaxTime,
        exerciseTime = this.exerciseTime,
        date = this.date,
        done = if (!isDone) this.done else 1,
        isCurrent = this.isCurrent,
    )

/**
 * Keeps id, so the result replaces the existing super-exercise row under the given template and
 * parent super-exercise.
 */
fun SuperExTemplateWithApproaches.mapperToSuperExerciseTemplate(
    templateId: Long,
    superExerciseId: Long,
) =
    SuperExerciseTemplate(
        name = this.name ?: "",
        trainingId = templateId,
        superExerciseId = superExerciseId,
        viewType = this.viewType,
        muscleGroup = this.muscle_group,
        muscleType = this.muscle_type ?: "",
        code = this.code ?: "",
        position = this.position,
        id = this.id
    )

/**
 * Position, id and approaches are not copied, so only name, code, viewType and muscle fields reach
 * the workout relation.
 */
fun SuperExTemplateWithApproaches.mapperToSuperExerciseWorkout() =
    SuperExWorkoutWithApproaches(
        name = this.name ?: "",
        code = this.code ?: "",
        viewType = this.viewType,
        muscle_group = this.muscle_group,
        muscle_type = this.muscle_type,
    )

/**
 * Keeps id and workoutTime, so the row can update the existing workout; isDone = true forces done
 * to 1.
 */
fun WorkoutWithExercises.mapperToWorkout(isDone: Boolean = false) =
    Workout(
        id = this.id,
        name = this.name ?: "",
        done = if (!isDone) this.done else 1,
        date = this.date,
        relaxTime = this.relaxTime,
        template = this.template,
        viewType = this.viewType,
        workoutTime = this.workoutTime
    )

/**
 * Omits id, done and relaxTime, so repeating a workout yields a new row with those at defaults
 * while date and workoutTime are kept.
 */
fun WorkoutWithExercises.mapperToRepeatWorkout() =
    Workout(
        name = this.name ?: "",
        date = this.date,
        template = this.template,
        viewType = this.viewType,
        workoutTime = this.workoutTime,
    )

/**
 * Only name, viewType and template survive, so the saved template gets default id, muscleGroup and
 * date.
 */
fun WorkoutWithExercises.mapperToSaveTemplate() =
    Template(
        name = this.name ?: "",
        viewType = this.viewType,
        template = this.template
    )

/**
 * Drops id, done, date, times and isCurrent so the repeated exercise starts unfinished under the
 * new workoutId.
 */
fun ExerciseWorkoutWithApproaches.mapperToRepeatExerciseWorkout(workoutId: Long) =
    ExerciseWorkout(
        trainingId = workoutId,
        name = this.name ?: "",
        code = this.code ?: "",
        position = this.position,
        isSuper = this.isSuper,
        viewType = this.viewType,
        muscleGroup = this.muscle_group,
        muscleType = this.muscle_type ?: "",
    )

/**
 * No id is set, so inserting the result creates a new template exercise attached to templateId.
 */
fun ExerciseWorkoutWithApproaches.mapperToSaveExerciseTemplate(templateId: Long) =
    ExerciseTemplate(
        code = this.code ?: "",
        position = this.position,
        name = this.name ?: "",
        isSuper = this.isSuper,
        viewType = this.viewType,
        muscleGroup = this.muscle_group,
        muscleType = this.muscle_type ?: "",
        trainingId = templateId,
    )

/**
 * Like mapperToRepeatExerciseWorkout, this drops id and progress fields and re-links the row to
 * the given workout and super-exercise.
 */
fun SuperExWorkoutWithApproaches.mapperToRepeatSuperExerciseWorkout(
    workoutId: Long,
    superExerciseId: Long
) =
    SuperExerciseWorkout(
        trainingId = workoutId,
        name = this.name ?: "",
        code = this.code ?: "",
        superExerciseId = superExerciseId,
        position = this.position,
        muscleGroup = this.muscle_group,
        muscleType = this.muscle_type ?: "",
        viewType = this.viewType,
    )

/**
 * Position is not copied here, unlike the repeat mapper, so the saved super-exercise takes the
 * default position.
 */
fun SuperExWorkoutWithApproaches.mapperToSaveSuperExerciseTemplate(
    templateId: Long,
    superExerciseId: Long
) =
    SuperExerciseTemplate(
        name = this.name ?: "",
        superExerciseId = superExerciseId,
        code = this.code ?: "",
        viewType = this.viewType,
        muscleGroup = this.muscle_group,
        muscleType = this.muscle_type ?: "",
        trainingId = templateId,
    )

/**
 * Keeps the set values (repeats, cardio time, weight) but links the copy to the new exercise and
 * leaves id at its default.
 */
fun ApproachWorkout.mapperToRepeatApproachWorkout(exerciseId: Long) =
    ApproachWorkout(
        name = this.name,
        exerciseId = exerciseId,
        repeatCount = this.repeatCount,
        cardioTime = this.cardioTime,
        weight = this.weight
    )

/**
 * Turns a performed approach into a template approach under the given exercise, dropping its id.
 */
fun ApproachWorkout.mapperToSaveApproachTemplate(exerciseId: Long) =
    ApproachTemplate(
        name = this.name,
        exerciseId = exerciseId,
        repeatCount = this.repeatCount,
        cardioTime = this.cardioTime,
        weight = this.weight
    )

/**
 * Same as mapperToRepeatApproachWorkout, but for approaches inside a super-exercise.
 */
fun SuperApproachWorkout.mapperToRepeatSuperApproachWorkout(exerciseId: Long) =
    SuperApproachWorkout(
        name = this.name,
        exerciseId = exerciseId,
        repeatCount = this.repeatCount,
        cardioTime = this.cardioTime,
        weight = this.weight
    )

/**
 * Saves a super-exercise approach into a template under the given exerciseId; id is left at its
 * default.
 */
fun SuperApproachWorkout.mapperToSaveSuperApproachTemplate(exerciseId: Long) =
    SuperApproachTemplate(
        name = this.name,
        exerciseId = exerciseId,
        repeatCount = this.repeatCount,
        cardioTime = this.cardioTime,
        weight = this.weight,
    )
