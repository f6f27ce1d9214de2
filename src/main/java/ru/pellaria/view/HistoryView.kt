/*
 * Declares what a presenter can ask the training history screen to do, from switching the shown
 * period to opening a workout. Each command runs once and is then dropped.
 */
package ru.pellaria.view

import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.pellaria.base.BaseView
import ru.pellaria.roomdb.entity.workout.Workout

@StateStrategyType(value = OneExecutionStateStrategy::class)
interface HistoryView : BaseView {
    fun showWeek()
    fun showMonth()
    fun show90Days()
    fun showHandSet()
    fun showTrainings(items: List<Workout>)
    fun showEmptyView()
    fun navigateInfoActivity(item: Workout)
    fun newWorkout()
    fun useWorkout()
}
