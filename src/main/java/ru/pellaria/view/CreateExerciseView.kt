/*
 * Declares the view calls for adding an exercise, each delivered once through a one-time execution
 * strategy.
 */
package ru.pellaria.view

import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

import ru.pellaria.base.BaseView

@StateStrategyType(OneExecutionStateStrategy::class)
interface CreateExerciseView: BaseView {
    fun addExercise(name: String, muscleGroup: String, muscle_type: String)
}
