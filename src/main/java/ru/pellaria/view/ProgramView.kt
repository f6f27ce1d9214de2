/*
 * Declares the calls a presenter makes on the program screen, adding four of its own to the shared
 * base calls, each run once under Moxy's one-execution strategy.
 */
package ru.pellaria.view

import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.pellaria.base.BaseView
import ru.pellaria.roomdb.entity.program.relation.TemplateWithExercises

@StateStrategyType(OneExecutionStateStrategy::class)
interface ProgramView : BaseView {
   fun onItemClick(exercise: TemplateWithExercises)
   fun saveTemplateDone()
   fun countTrainings(count: Int)
   fun showContent(items: List<TemplateWithExercises>)
}
