/*
 * Declares what a presenter can ask the exercise graph screen to show. The annotation makes each
 * command run once and then drop, so it is not replayed.
 */
package ru.pellaria.view

import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.pellaria.base.BaseView
import ru.pellaria.roomdb.entity.relation.ExerciseWorkoutWithApproaches

@StateStrategyType(value = OneExecutionStateStrategy::class)
interface GraphView : BaseView {
    fun showExercises(items: List<ExerciseWorkoutWithApproaches>)
    fun showEmptyView()
}
