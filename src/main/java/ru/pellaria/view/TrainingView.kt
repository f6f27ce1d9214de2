/*
 * Declares the screen contract a presenter drives to list workout templates with their exercises
 * and to edit, delete, open or start them; the interface-level strategy runs each command declared
 * here once.
 */
package ru.pellaria.view

import android.widget.Button
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.pellaria.base.BaseView
import ru.pellaria.roomdb.entity.relation.TemplateWithExercises

@StateStrategyType(OneExecutionStateStrategy::class)
interface TrainingView : BaseView {

    fun showTemplates(items: List<TemplateWithExercises>)

    fun showEmptyView()

    fun onItemClick(position: Int)

    fun createTemplate(id: Long)

    fun startTraining(id: Long)

    fun navigateInfoActivity(item: TemplateWithExercises)

    fun onItemDelete(position: Int)

    fun setIconToBtn(button: Button)

    fun finishEdit()

    fun chooseTraining()

}
