/*
 * Declares the presenter-to-view calls for showing and saving ProgramWithTemplates lists and for
 * an item click, all made one-shot by the annotation.
 */
package ru.pellaria.view

import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.pellaria.base.BaseView
import ru.pellaria.roomdb.entity.program.relation.ProgramWithTemplates

@StateStrategyType(OneExecutionStateStrategy::class)
interface DictionaryView : BaseView {

    fun showPrograms(program: List<ProgramWithTemplates>)
    fun savePrograms(flag: Long)
    fun onItemClick(exercise: ProgramWithTemplates)
}
