/*
 * Declares the calls a presenter makes on this view beyond BaseView, and the class-level
 * annotation makes each one a one-shot Moxy command.
 */
package ru.pellaria.view

import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.pellaria.base.BaseView
import ru.pellaria.roomdb.entity.relation.ExerciseWorkoutWithApproaches

@StateStrategyType(OneExecutionStateStrategy::class)
interface DetailWorkoutView : BaseView {

    fun showExercises(items: List<ExerciseWorkoutWithApproaches>)
    fun showEmptyView()
    fun navigateNextApproach()
    fun navigateSaveExercise()
    fun onBackPressed()
}
