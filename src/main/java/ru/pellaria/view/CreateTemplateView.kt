/*
 * Declares what a presenter can ask the template editor screen to do. It can list exercises or
 * show an empty state, add and remove exercises, superset entries and approaches, update edited
 * approaches, open approach dialogs and report a finished save. The OneExecutionStateStrategy
 * annotation on the interface applies to each method declared here. Each call runs once on the
 * views attached when it is issued. If no view is attached, it runs once on the next view that
 * attaches.
 */
package ru.pellaria.view

import android.widget.LinearLayout

import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

import ru.pellaria.base.BaseView
import ru.pellaria.roomdb.entity.relation.ExerciseTemplateWithApproaches
import ru.pellaria.roomdb.entity.relation.SuperExTemplateWithApproaches
import ru.pellaria.roomdb.entity.relation.TemplateWithExercises
import ru.pellaria.roomdb.entity.template.ApproachTemplate
import ru.pellaria.roomdb.entity.template.ExerciseTemplate

@StateStrategyType(OneExecutionStateStrategy::class)
interface CreateTemplateView : BaseView {
    fun showTraining(items: MutableList<ExerciseTemplate>)
    fun showEmptyView()
    fun addExercise(item: ExerciseTemplate)
    fun addSuperExercise(position: Int)
    fun addApproach(root: LinearLayout, position: Int, approach: ApproachTemplate)
    fun deleteApproach(position: Int, positionApproach: Int, name: String)
    fun changeApproach(position: Int, positionApproach: Int, exercise: ExerciseTemplateWithApproaches)
    /**
     * This overload is for a superset entry. Unlike the other changeApproach, it takes no
     * positions, only the whole SuperExTemplateWithApproaches.
     */
    fun changeApproach(exercise: SuperExTemplateWithApproaches)
    fun deleteSuperApproach(position: Int, positionApproach: Int, name: String)
    fun deleteExercise(position: Int, name: String)
    fun saveTemplateDone()
    fun addExercises(item: TemplateWithExercises)
    fun startNewExercise(position: Int)
    fun showDialogApproach(root: LinearLayout, position: Int, item: ExerciseTemplateWithApproaches)
    fun showDialogApproachCardio(root: LinearLayout, position: Int, item: ExerciseTemplateWithApproaches)
}
