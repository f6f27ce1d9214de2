/*
 * Declares the home screen's commands, which carry workouts together with their exercises. Each
 * command runs once and is then dropped.
 */
package ru.pellaria.view

import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.pellaria.base.BaseView
import ru.pellaria.roomdb.entity.relation.WorkoutWithExercises

@StateStrategyType(value = OneExecutionStateStrategy::class)
interface HomeView : BaseView {
    fun showTrainings(items: List<WorkoutWithExercises>)
    fun showEmptyView()
    fun navigateInfoActivity(item: WorkoutWithExercises)
}
