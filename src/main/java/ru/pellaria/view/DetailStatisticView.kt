/*
 * Lists the calls made on this view on top of BaseView; the interface-wide annotation gives every
 * method declared here the one-execution strategy, so each is delivered once.
 */
package ru.pellaria.view

import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

import ru.pellaria.base.BaseView
import ru.pellaria.roomdb.entity.relation.ExerciseWorkoutWithApproaches

@StateStrategyType(OneExecutionStateStrategy::class)
interface DetailStatisticView : BaseView {
    fun showWeek()
    fun showMonth()
    fun show90Days()
    fun showHandSet()
    fun showExercises(items: List<ExerciseWorkoutWithApproaches>)
    fun showEmptyView()
}
