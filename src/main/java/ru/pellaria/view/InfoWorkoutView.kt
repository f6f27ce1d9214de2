/*
 * Declares the calls a presenter makes on a screen listing a workout's exercises with their
 * approaches, plus actions that take a workout id.
 */
package ru.pellaria.view

import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

import ru.pellaria.base.BaseView
import ru.pellaria.roomdb.entity.relation.ExerciseWorkoutWithApproaches

/**
 * Every method here is queued once and dropped after it is delivered.
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface InfoWorkoutView : BaseView {

    fun showExercises(items: List<ExerciseWorkoutWithApproaches>)
    fun repeatWorkout()
    fun startNewWorkout(id: Long)
    fun addPastWorkout(id: Long)
    fun saveTemplate(id: Long)
    fun editWorkout(id: Long)
    fun showEmptyView()
    fun onInfoClick(code: String)
    fun finish()

}
