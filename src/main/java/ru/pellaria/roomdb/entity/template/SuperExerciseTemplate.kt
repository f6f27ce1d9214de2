package ru.pellaria.roomdb.entity.template

/**
 * One part of a super exercise in a template. superExerciseId is the id of the parent
 * ExerciseTemplate row, trainingId the id of the template.
 */
data class SuperExerciseTemplate(
        var name: String = "",
        var position: Int = 0,
        var isCurrent: Boolean = false,
        var superExerciseId: Long = 0L,
        var code: String = "",
        var viewType: Int = 0,
        var muscleGroup: String = "",
        var muscleAdditional: String = "",
        var muscleTarget: String = "",
        var muscleType: String = "",
        var trainingId: Long = 0L,
        var done: Int = 0,
        var id: Long = 0L
)
