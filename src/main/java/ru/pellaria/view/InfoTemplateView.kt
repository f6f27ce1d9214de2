/*
 * Declares the calls a presenter can make on the template info view. These calls, along with those
 * from BaseView, run under OneExecutionStateStrategy.
 */
package ru.pellaria.view

import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.pellaria.base.BaseView
import ru.pellaria.roomdb.entity.relation.ExerciseTemplateWithApproaches

@StateStrategyType(OneExecutionStateStrategy::class)
interface InfoTemplateView : BaseView {
    fun showExercises(items: List<ExerciseTemplateWithApproaches>)
    fun onInfoClick(code: String)
    fun showEmptyView()
}
