/*
 * Screen contract a presenter drives to show an empty state, pass a chosen exercise for item or
 * info actions, and finish with an id.
 */
package ru.pellaria.view

import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

import ru.pellaria.base.BaseView
import ru.pellaria.roomdb.entity.program.ExerciseDictionary

/**
 * Every method declared here uses the one-execution strategy, so a queued call is delivered once
 * and then dropped.
 */
@StateStrategyType(value = OneExecutionStateStrategy::class)
interface ExercisesTypeView : BaseView {

    fun showEmptyView()
    fun onItemClick(exercise: ExerciseDictionary)
    fun onFinish(id: Long)
    fun onInfoClick(exercise: ExerciseDictionary)
}
