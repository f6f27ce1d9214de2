/*
 * Lists the commands a presenter can send to the training screen, in addition to those from
 * BaseView.
 */
package ru.pellaria.view

import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.pellaria.base.BaseView
import ru.pellaria.roomdb.entity.relation.ExerciseWorkoutWithApproaches

/**
 * Every method is one-shot: it is queued while detached, replayed once, then removed.
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface TrainView : BaseView {

	fun showExercises(items: List<ExerciseWorkoutWithApproaches>?)

	fun showEmptyView()

	fun finish()

	fun onInfoClick(code: String)

	fun showDetailFragment(item: ExerciseWorkoutWithApproaches, position: Int)

	fun transferToExercises(superId: Long)

}
