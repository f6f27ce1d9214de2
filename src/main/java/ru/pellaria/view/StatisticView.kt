/*
 * Lists the commands a presenter can send to the statistics screen, in addition to those from
 * BaseView.
 */
package ru.pellaria.view

import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.pellaria.base.BaseView
import ru.pellaria.roomdb.entity.relation.WorkoutWithExercises
import ru.pellaria.roomdb.entity.workout.ExerciseWorkout

/**
 * Each call is delivered once: it waits in a queue while no view is attached, then it is dropped.
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface StatisticView : BaseView {

	fun showExercises(items: List<ExerciseWorkout>?)

	fun showEmptyView()
	fun showEmptyPager()

	fun navigateTrainingStatistic(muscleGroup: String?, name: String?)

	fun showTrainings(items: List<WorkoutWithExercises>?)
}
