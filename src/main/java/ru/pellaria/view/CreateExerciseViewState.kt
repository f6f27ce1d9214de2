/*
 * Sits between a presenter and the attached CreateExerciseView instances, turning each view call
 * into a command object. Each override builds its command, hands it to the shared viewCommands
 * queue with beforeApply, forwards the call to every attached view, then calls afterApply. Under
 * OneExecutionStateStrategy, afterApply drops the command from the queue, so only a call made
 * while no view is attached stays queued and is later replayed once through the command's apply.
 * The order beforeApply, view check, forwarding, afterApply is what makes that replay work.
 */
package ru.pellaria.view

import android.content.DialogInterface

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `CreateExerciseView$$State` : MvpViewState<CreateExerciseView>(), CreateExerciseView {

    /**
     * Captures the three arguments so a queued call can be replayed later with the same values;
     * the string tag names the view method it stands for.
     */
    inner class AddExerciseCommand(val name: String,
                                   val muscleGroup: String,
                                   val muscle_type: String): ViewCommand<CreateExerciseView>("addExercise", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateExerciseView) = view.addExercise(name, muscleGroup, muscle_type)
    }

    override fun addExercise(name: String, muscleGroup: String, muscle_type: String) {
        val command = AddExerciseCommand(name, muscleGroup, muscle_type)
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, which is what leaves the command queued when no view is
        // attached; it then reaches the next view that attaches.
        if (hasNotView()) return
        // Every attached view receives the call, not just the first one.
        for (v in views)
            v.addExercise(name, muscleGroup, muscle_type)
        // With a view present, this removes the command right after delivery, so it is not
        // replayed on a later attach.
        viewCommands.afterApply(command)
    }

    inner class ShowProgressBarCommand: ViewCommand<CreateExerciseView>("showProgressBar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateExerciseView) = view.showProgressBar()
    }

    override fun showProgressBar() {
        val command =  ShowProgressBarCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (v in views)
            v.showProgressBar()
        viewCommands.afterApply(command)
    }

    inner class HideProgressBarCommand: ViewCommand<CreateExerciseView>("hideProgressBar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateExerciseView) = view.hideProgressBar()
    }

    override fun hideProgressBar() {
        val command =  HideProgressBarCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (v in views)
            v.hideProgressBar()
        viewCommands.afterApply(command)
    }

    /**
     * The listener travels with the command, so a replayed error dialog gets the same callback
     * that was first passed in.
     */
    inner class ShowErrorDialogCommand(val message: Any?, val listener: (DialogInterface, Int) -> Unit): ViewCommand<CreateExerciseView>("showErrorDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateExerciseView) = view.showErrorDialog(message, listener)
    }

    override fun showErrorDialog(message: Any?, listener: (DialogInterface, Int) -> Unit) {
        val command =  ShowErrorDialogCommand(message, listener)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (v in views)
            v.showErrorDialog(message, listener)
        viewCommands.afterApply(command)
    }

    inner class ShowSuccessDialogCommand(val message: Any?): ViewCommand<CreateExerciseView>("showSuccessDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateExerciseView) = view.showSuccessDialog(message)
    }

    override fun showSuccessDialog(message: Any?) {
        val command =  ShowSuccessDialogCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (v in views)
            v.showSuccessDialog(message)
        viewCommands.afterApply(command)
    }

    inner class ShowSnackBarMessageCommand(val message: Any?): ViewCommand<CreateExerciseView>("showSnackBarMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateExerciseView) = view.showSnackBarMessage(message)
    }

    override fun showSnackBarMessage(message: Any?) {
        val command =  ShowSnackBarMessageCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (v in views)
            v.showSnackBarMessage(message)
        viewCommands.afterApply(command)
    }

    inner class SessionExpiredCommand: ViewCommand<CreateExerciseView>("sessionExpired", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateExerciseView) = view.sessionExpired()
    }

    /**
     * Follows the same pattern: queued when no view is attached, otherwise sent to each view and
     * then dropped.
     */
    override fun sessionExpired() {
        val command =  SessionExpiredCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (v in views)
            v.sessionExpired()
        viewCommands.afterApply(command)
    }
}
