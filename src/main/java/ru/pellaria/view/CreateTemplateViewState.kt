/*
 * Sits between a presenter and its CreateTemplateView, turning each view call into a command
 * object that is both recorded and forwarded. Each method builds its command, passes it to
 * viewCommands.beforeApply, and returns early if no view is attached. Otherwise it calls the same
 * method on every attached view and then reports the command to viewCommands.afterApply. Under
 * OneExecutionStateStrategy the first step queues the command and the last removes it. So a call
 * made while no view is attached waits and is applied to the next view that attaches, while a
 * delivered call is not replayed. The six methods at the end cover the BaseView part of the
 * contract in the same way.
 */
package ru.pellaria.view

import android.content.DialogInterface
import android.widget.LinearLayout

import kotlin.Unit

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ru.pellaria.roomdb.entity.relation.ExerciseTemplateWithApproaches
import ru.pellaria.roomdb.entity.relation.SuperExTemplateWithApproaches
import ru.pellaria.roomdb.entity.relation.TemplateWithExercises
import ru.pellaria.roomdb.entity.template.ApproachTemplate
import ru.pellaria.roomdb.entity.template.ExerciseTemplate

/**
 * views and viewCommands come from MvpViewState. views holds the attached CreateTemplateView
 * instances, and viewCommands holds the queue of commands that a newly attached view is given.
 */
class `CreateTemplateView$$State` : MvpViewState<CreateTemplateView>(), CreateTemplateView {


    /**
     * The command holds the list reference itself, not a copy. Changes made to items before a
     * queued command is applied show up in what the view receives.
     */
    inner class ShowTrainingCommand(val items: MutableList<ExerciseTemplate>) :
            ViewCommand<CreateTemplateView>("showTraining", OneExecutionStateStrategy::class.java) {

        override fun apply(view: CreateTemplateView) {
            view.showTraining(items)
        }
    }

    /**
     * Example: with two views attached, showTraining(list) queues the command, calls showTraining
     * on both views, and then afterApply drops it, so a view attaching later gets nothing. With no
     * view attached, the method stops after queuing, and the list reaches the first view to
     * attach.
     */
    override fun showTraining(items: MutableList<ExerciseTemplate>) {

        val command = ShowTrainingCommand(items)
        // Queuing must come before the view check. If it were moved below the early return, every
        // call made while no view is attached would be lost.
        viewCommands.beforeApply(command)

        // hasNotView is true when no view is attached. Returning here skips afterApply, and that
        // is what leaves the command in the queue.
        if (hasNotView()) {
            return
        }

        // Attached views get the arguments directly rather than through command.apply. Both paths
        // end in the same view method.
        for (view in views) {
            view.showTraining(items)
        }

        // This is reached only after delivery. For this strategy it removes the command, so it is
        // not replayed to a view that attaches later.
        viewCommands.afterApply(command)

    }


    inner class ShowEmptyViewCommand() :
            ViewCommand<CreateTemplateView>("showEmptyView", OneExecutionStateStrategy::class.java) {

        override fun apply(view: CreateTemplateView) {
            view.showEmptyView()
        }
    }

    override fun showEmptyView() {

        val command = ShowEmptyViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showEmptyView()
        }

        viewCommands.afterApply(command)

    }


    /**
     * item is stored as passed, so a queued addExercise delivers that same ExerciseTemplate
     * object.
     */
    inner class AddExerciseCommand(val item: ExerciseTemplate) :
            ViewCommand<CreateTemplateView>("addExercise", OneExecutionStateStrategy::class.java) {

        override fun apply(view: CreateTemplateView) {
            view.addExercise(item)
        }
    }

    override fun addExercise(item: ExerciseTemplate) {

        val command = AddExerciseCommand(item)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.addExercise(item)
        }

        viewCommands.afterApply(command)

    }


    /**
     * position is forwarded untouched. Nothing here checks it against the view's list, and a
     * queued call is applied with the value it had when it was issued.
     */
    inner class AddSuperExerciseCommand(val position: Int) :
            ViewCommand<CreateTemplateView>("addSuperExercise", OneExecutionStateStrategy::class.java) {

        override fun apply(view: CreateTemplateView) {
            view.addSuperExercise(position)
        }
    }

    override fun addSuperExercise(position: Int) {

        val command = AddSuperExerciseCommand(position)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.addSuperExercise(position)
        }

        viewCommands.afterApply(command)

    }


    /**
     * The command keeps the LinearLayout instance the caller passed in. A replayed addApproach
     * therefore targets that same layout object, not one taken from the view that receives it.
     */
    inner class AddApproachCommand(val root: LinearLayout, val position: Int, val approach: ApproachTemplate) :
            ViewCommand<CreateTemplateView>("addApproach", OneExecutionStateStrategy::class.java) {

        override fun apply(view: CreateTemplateView) {
            view.addApproach(root, position, approach)
        }
    }

    override fun addApproach(root: LinearLayout, position: Int, approach: ApproachTemplate) {

        val command = AddApproachCommand(root, position, approach)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.addApproach(root, position, approach)
        }

        viewCommands.afterApply(command)

    }


    /**
     * The command carries two indices and a name. The state layer does no range checks, so keeping
     * position and positionApproach valid is left to the caller and the receiving view.
     */
    inner class DeleteApproachCommand(val position: Int, val positionApproach: Int, val name: String) :
            ViewCommand<CreateTemplateView>("deleteApproach", OneExecutionStateStrategy::class.java) {

        override fun apply(view: CreateTemplateView) {
            view.deleteApproach(position, positionApproach, name)
        }
    }

    override fun deleteApproach(position: Int, positionApproach: Int, name: String) {

        val command = DeleteApproachCommand(position, positionApproach, name)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.deleteApproach(position, positionApproach, name)
        }

        viewCommands.afterApply(command)

    }

    /**
     * This command matches the three-argument changeApproach. Its tag string is shared with
     * ChangeApproach1Command.
     */
    inner class ChangeApproachCommand(
            val position: Int,
            val positionApproach: Int,
            val exercise: ExerciseTemplateWithApproaches
    ) :
            ViewCommand<CreateTemplateView>("changeApproach", OneExecutionStateStrategy::class.java) {

        override fun apply(view: CreateTemplateView) {
            view.changeApproach(position, positionApproach, exercise)
        }
    }

    override fun changeApproach(position: Int, positionApproach: Int, exercise: ExerciseTemplateWithApproaches) {

        val command = ChangeApproachCommand(position, positionApproach, exercise)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.changeApproach(position, positionApproach, exercise)
        }

        viewCommands.afterApply(command)

    }


    /**
     * This command serves the one-argument overload. The numeric suffix only keeps its class name
     * apart from ChangeApproachCommand, and both report the tag changeApproach.
     */
    inner class ChangeApproach1Command(val exercise: SuperExTemplateWithApproaches) :
            ViewCommand<CreateTemplateView>("changeApproach", OneExecutionStateStrategy::class.java) {

        override fun apply(view: CreateTemplateView) {
            view.changeApproach(exercise)
        }
    }

    /**
     * The flow is the same as the three-argument overload, with only the superset object to
     * record.
     */
    override fun changeApproach(exercise: SuperExTemplateWithApproaches) {

        val command = ChangeApproach1Command(exercise)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.changeApproach(exercise)
        }

        viewCommands.afterApply(command)

    }


    /**
     * Superset counterpart of DeleteApproachCommand, taking the same position, positionApproach
     * and name arguments.
     */
    inner class DeleteSuperApproachCommand(val position: Int, val positionApproach: Int, val name: String) :
            ViewCommand<CreateTemplateView>("deleteSuperApproach", OneExecutionStateStrategy::class.java) {

        override fun apply(view: CreateTemplateView) {
            view.deleteSuperApproach(position, positionApproach, name)
        }
    }

    override fun deleteSuperApproach(position: Int, positionApproach: Int, name: String) {

        val command = DeleteSuperApproachCommand(position, positionApproach, name)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.deleteSuperApproach(position, positionApproach, name)
        }

        viewCommands.afterApply(command)

    }


    inner class DeleteExerciseCommand(val position: Int, val name: String) :
            ViewCommand<CreateTemplateView>("deleteExercise", OneExecutionStateStrategy::class.java) {

        override fun apply(view: CreateTemplateView) {
            view.deleteExercise(position, name)
        }
    }

    /**
     * Example: deleteExercise(3, name) issued while the screen is detached waits in the queue. On
     * reattach the view receives index 3, even if its list has changed since the call.
     */
    override fun deleteExercise(position: Int, name: String) {

        val command = DeleteExerciseCommand(position, name)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.deleteExercise(position, name)
        }

        viewCommands.afterApply(command)

    }


    /**
     * The command carries no data. Each call builds a new instance, so two calls made while
     * detached queue two commands and the view is told twice.
     */
    inner class SaveTemplateDoneCommand() :
            ViewCommand<CreateTemplateView>("saveTemplateDone", OneExecutionStateStrategy::class.java) {

        override fun apply(view: CreateTemplateView) {
            view.saveTemplateDone()
        }
    }

    override fun saveTemplateDone() {

        val command = SaveTemplateDoneCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.saveTemplateDone()
        }

        viewCommands.afterApply(command)

    }


    /**
     * Unlike addExercise, this takes a whole TemplateWithExercises rather than a single
     * ExerciseTemplate.
     */
    inner class AddExercisesCommand(val item: TemplateWithExercises) :
            ViewCommand<CreateTemplateView>("addExercises", OneExecutionStateStrategy::class.java) {

        override fun apply(view: CreateTemplateView) {
            view.addExercises(item)
        }
    }

    override fun addExercises(item: TemplateWithExercises) {
        val command = AddExercisesCommand(item)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.addExercises(item)
        }

        viewCommands.afterApply(command)
    }


    /**
     * position is stored and forwarded unchanged to startNewExercise.
     */
    inner class StartNewExerciseCommand(val position: Int) :
            ViewCommand<CreateTemplateView>("startNewExercise", OneExecutionStateStrategy::class.java) {

        override fun apply(view: CreateTemplateView) {
            view.startNewExercise(position)
        }
    }

    override fun startNewExercise(position: Int) {
        val command = StartNewExerciseCommand(position)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.startNewExercise(position)
        }

        viewCommands.afterApply(command)
    }


    /**
     * As with addApproach, the command keeps the caller's LinearLayout and item instances until it
     * is applied.
     */
    inner class ShowDialogApproachCommand(
            val root: LinearLayout,
            val position: Int,
            val item: ExerciseTemplateWithApproaches
    ) :
            ViewCommand<CreateTemplateView>("showDialogApproach", OneExecutionStateStrategy::class.java) {

        override fun apply(view: CreateTemplateView) {
            view.showDialogApproach(root, position, item)
        }
    }

    override fun showDialogApproach(root: LinearLayout, position: Int, item: ExerciseTemplateWithApproaches) {
        val command = ShowDialogApproachCommand(root, position, item)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showDialogApproach(root, position, item)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The arguments match ShowDialogApproachCommand and only the view method called differs.
     * Choosing between the cardio dialog and the regular dialog is therefore up to the caller.
     */
    inner class ShowDialogApproachCardioCommand(
            val root: LinearLayout,
            val position: Int,
            val item: ExerciseTemplateWithApproaches
    ) :
            ViewCommand<CreateTemplateView>("showDialogApproachCardio", OneExecutionStateStrategy::class.java) {

        override fun apply(view: CreateTemplateView) {
            view.showDialogApproachCardio(root, position, item)
        }
    }

    override fun showDialogApproachCardio(root: LinearLayout, position: Int, item: ExerciseTemplateWithApproaches) {
        val command = ShowDialogApproachCardioCommand(root, position, item)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showDialogApproachCardio(root, position, item)
        }

        viewCommands.afterApply(command)
    }

    /**
     * From here on the commands cover the BaseView methods, and they follow the same
     * queue-then-forward flow as the methods above.
     */
    inner class ShowProgressBarCommand :
            ViewCommand<CreateTemplateView>("showProgressBar", OneExecutionStateStrategy::class.java) {

        override fun apply(view: CreateTemplateView) {
            view.showProgressBar()
        }
    }

    override fun showProgressBar() {
        val command = ShowProgressBarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showProgressBar()
        }

        viewCommands.afterApply(command)
    }

    inner class HideProgressBarCommand :
            ViewCommand<CreateTemplateView>("hideProgressBar", OneExecutionStateStrategy::class.java) {

        override fun apply(view: CreateTemplateView) {
            view.hideProgressBar()
        }
    }

    /**
     * Show and hide are separate commands. A show followed by a hide while detached leaves both
     * queued, and they are applied in the order they were issued.
     */
    override fun hideProgressBar() {
        val command = HideProgressBarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideProgressBar()
        }

        viewCommands.afterApply(command)
    }

    /**
     * listener is passed on unchanged. A queued error dialog keeps the lambda, and
     * anything it captures, until a view attaches.
     */
    inner class ShowErrorDialogCommand(
            val message: Any?,
            val listener: (dialogInterface: DialogInterface, which: Int) -> Unit
    ) :
            ViewCommand<CreateTemplateView>("showErrorDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: CreateTemplateView) {
            view.showErrorDialog(message, listener)
        }
    }

    override fun showErrorDialog(message: Any?, listener: (dialogInterface: DialogInterface, which: Int) -> Unit) {
        val command = ShowErrorDialogCommand(message, listener)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showErrorDialog(message, listener)
        }

        viewCommands.afterApply(command)
    }

    /**
     * message is typed Any?, so null is queued and passed on as it is. How it is displayed is up
     * to the view.
     */
    inner class ShowSuccessDialogCommand(val message: Any?) :
            ViewCommand<CreateTemplateView>("showSuccessDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: CreateTemplateView) {
            view.showSuccessDialog(message)
        }
    }

    override fun showSuccessDialog(message: Any?) {
        val command = ShowSuccessDialogCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showSuccessDialog(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * message is handled the same way as in ShowSuccessDialogCommand: stored unchanged and
     * forwarded without any conversion.
     */
    inner class ShowSnackBarMessageCommand(val message: Any?) :
            ViewCommand<CreateTemplateView>("showSnackBarMessage", OneExecutionStateStrategy::class.java) {

        override fun apply(view: CreateTemplateView) {
            view.showSnackBarMessage(message)
        }
    }

    override fun showSnackBarMessage(message: Any?) {
        val command = ShowSnackBarMessageCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showSnackBarMessage(message)
        }

        viewCommands.afterApply(command)
    }

    inner class SessionExpiredCommand() :
            ViewCommand<CreateTemplateView>("sessionExpired", OneExecutionStateStrategy::class.java) {

        override fun apply(view: CreateTemplateView) {
            view.sessionExpired()
        }
    }

    /**
     * Like the other calls, a sessionExpired issued while detached is applied to the next attached
     * view rather than dropped.
     */
    override fun sessionExpired() {
        val command = SessionExpiredCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.sessionExpired()
        }

        viewCommands.afterApply(command)
    }
}
