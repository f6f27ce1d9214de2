/*
 * Adds three presenter-to-view calls on top of BaseView, each delivered once under the
 * one-execution strategy.
 */
package ru.pellaria.view

import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

import ru.pellaria.base.BaseView

@StateStrategyType(value = OneExecutionStateStrategy::class)
interface DetailSuperWorkoutView : BaseView {
    fun onBackPressed()
    fun navigateSaveExercise()
    fun navigateNextExercise()
}
