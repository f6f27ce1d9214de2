package ru.pellaria.model.data

/**
 * One chart point: value (weight or repeat count) at the date of a workout.
 */
class ExerciseItemGraph(var value: Float, var date: Long)
