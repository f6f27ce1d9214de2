/*
 * Acts as the Moxy view state for PurchaseView and carries only the calls inherited from BaseView.
 * Each override queues a command, delivers it to every attached view and then dequeues it. With no
 * view attached the command stays queued and is replayed through its apply method when a view
 * attaches, so progress, dialog, snackbar and session calls made while detached still reach the
 * screen.
 */
package ru.pellaria.view

import android.content.DialogInterface
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements PurchaseView itself, so a presenter can call it as if it were the screen.
 */
class `PurchaseView$$State` : MvpViewState<ru.pellaria.view.PurchaseView>(), ru.pellaria.view.PurchaseView {

    /**
     * Queuing first and skipping afterApply when no view is attached means that showProgressBar
     * followed by hideProgressBar while detached is replayed in that order, leaving the bar
     * hidden.
     */
    override fun showProgressBar() {
        val command = ShowProgressBarCommand()
        // This queues the command under the one-execution strategy, and it must happen before the
        // view check.
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, and that is what keeps the command queued.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showProgressBar()
        }
        // Reached only after delivery, so the command is not replayed to views that attach later.
        viewCommands.afterApply(command)
    }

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
     * The listener lambda lives in the queued command, so whatever it captures stays reachable
     * until delivery.
     */
    override fun showErrorDialog(message: Any?, listener: (dialog: DialogInterface, which: Int) -> Unit) {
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

    /**
     * Each inner class keeps its call's arguments, and apply repeats that call on the view it is
     * replayed to.
     */
    inner class SessionExpiredCommand : ViewCommand<ru.pellaria.view.PurchaseView>(
            "sessionExpired", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ru.pellaria.view.PurchaseView) {
            view.sessionExpired()
        }
    }

    inner class ShowSnackBarMessageCommand(
            val message: Any?
    ) : ViewCommand<ru.pellaria.view.PurchaseView>(
            "showSnackBarMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ru.pellaria.view.PurchaseView) {
            view.showSnackBarMessage(message)
        }
    }

    inner class ShowSuccessDialogCommand(
            val message: Any?
    ) : ViewCommand<ru.pellaria.view.PurchaseView>(
            "showSuccessDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ru.pellaria.view.PurchaseView) {
            view.showSuccessDialog(message)
        }
    }

    inner class ShowErrorDialogCommand(
            val message: Any?,
            val listener: (dialog: DialogInterface, which: Int) -> Unit
    ) : ViewCommand<ru.pellaria.view.PurchaseView>(
            "showErrorDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ru.pellaria.view.PurchaseView) {
            view.showErrorDialog(message, listener)
        }
    }

    inner class HideProgressBarCommand : ViewCommand<ru.pellaria.view.PurchaseView>(
            "hideProgressBar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ru.pellaria.view.PurchaseView) {
            view.hideProgressBar()
        }
    }

    inner class ShowProgressBarCommand : ViewCommand<ru.pellaria.view.PurchaseView>(
            "showProgressBar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ru.pellaria.view.PurchaseView) {
            view.showProgressBar()
        }
    }
}
