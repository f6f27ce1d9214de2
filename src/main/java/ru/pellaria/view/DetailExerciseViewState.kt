/*
 * Wraps each BaseView call meant for a DetailExerciseView in a command, queues it, forwards it to
 * every attached view, and then drops it from the queue. If no view is attached, the method
 * returns right after queuing. The command then waits and is applied to the next view that
 * attaches. OneExecutionStateStrategy removes a command once it has been delivered, so no call is
 * replayed to a view that attaches after delivery.
 */
package ru.pellaria.view

import android.content.DialogInterface

import kotlin.Unit

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Only the BaseView methods are present here, because DetailExerciseView declares none of its own.
 */
class `DetailExerciseView$$State` : MvpViewState<DetailExerciseView>(), DetailExerciseView {


    inner class ShowProgressBarCommand() :
            ViewCommand<DetailExerciseView>("showProgressBar", OneExecutionStateStrategy::class.java) {

        override fun apply(view: DetailExerciseView) {
            view.showProgressBar()
        }
    }

    override fun showProgressBar() {
        val command = ShowProgressBarCommand()
        // This must stay before the hasNotView check, or calls made while no view is attached
        // would be lost.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, which keeps the command queued for the next attached
        // view.
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showProgressBar()
        }

        // Under this strategy, this removes the command that has just been delivered.
        viewCommands.afterApply(command)
    }

    inner class HideProgressBarCommand() :
            ViewCommand<DetailExerciseView>("hideProgressBar", OneExecutionStateStrategy::class.java) {

        override fun apply(view: DetailExerciseView) {
            view.hideProgressBar()
        }
    }

    override fun hideProgressBar() {
        // This is a separate command from ShowProgressBarCommand. A show and a hide issued while
        // detached are both queued and applied in the order they were issued.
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
     * A queued command keeps the listener, and whatever it captures, until delivery.
     */
    inner class ShowErrorDialogCommand(
            val message: Any?,
            val listener: (dialogInterface: DialogInterface, which: Int) -> Unit
    ) :
            ViewCommand<DetailExerciseView>("showErrorDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: DetailExerciseView) {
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

    inner class ShowSuccessDialogCommand(val message: Any?) :
            ViewCommand<DetailExerciseView>("showSuccessDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: DetailExerciseView) {
            view.showSuccessDialog(message)
        }
    }

    /**
     * message may be null. It is stored and forwarded unchanged, and showing it is left to the
     * view.
     */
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

    inner class ShowSnackBarMessageCommand(val message: Any?) :
            ViewCommand<DetailExerciseView>("showSnackBarMessage", OneExecutionStateStrategy::class.java) {

        override fun apply(view: DetailExerciseView) {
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
            ViewCommand<DetailExerciseView>("sessionExpired", OneExecutionStateStrategy::class.java) {

        override fun apply(view: DetailExerciseView) {
            view.sessionExpired()
        }
    }

    /**
     * Each call queues a new command, so repeated calls made while detached each reach the next
     * view once.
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
