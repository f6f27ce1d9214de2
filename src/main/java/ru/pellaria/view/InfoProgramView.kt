/*
 * Declares the calls a presenter can make on the program info view. Its state class wraps each of
 * these calls, including the ones from BaseView, in a command that uses OneExecutionStateStrategy.
 */
package ru.pellaria.view

import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.pellaria.base.BaseView
import ru.pellaria.roomdb.entity.program.relation.ExerciseWithApproach

@StateStrategyType(OneExecutionStateStrategy::class)
interface InfoProgramView : BaseView {
    fun showExercises(items: List<ExerciseWithApproach>)
    fun onInfoClick(code: String)
    fun showEmptyView()
    fun saveTemplateDone()
    fun countTrainings(count: Int) // число тренировок
}
