/*
 * Serves as the Moxy view state for SettingsView, covering only the calls inherited from BaseView.
 * A call first becomes a queued command, then goes to every attached view, and then the queue
 * drops it. When the screen is detached the command stays in the queue and its apply method
 * delivers it once a view attaches, so each call reaches the screen once.
 */
package ru.pellaria.view

import android.content.DialogInterface
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Also implements SettingsView, so a presenter uses this object in place of the real screen.
 */
class `SettingsView$$State` : MvpViewState<ru.pellaria.view.SettingsView>(), ru.pellaria.view.SettingsView {

    /**
     * If two views are attached, each one gets showProgressBar and the command is still dequeued
     * only once afterwards.
     */
    override fun showProgressBar() {
        val command = ShowProgressBarCommand()
        // This queues the command, and it must happen before the view check so the call survives a
        // detached screen.
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, which leaves the command queued for replay.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showProgressBar()
        }
        // Reached only after delivery, and it drops the command so it is not repeated on a later
        // attach.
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
     * Until delivery the command holds the listener, along with anything the lambda captures.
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
     * Each inner class records its call's arguments, and apply repeats that call on the view the
     * queued command is delivered to.
     */
    inner class SessionExpiredCommand : ViewCommand<ru.pellaria.view.SettingsView>(
            "sessionExpired", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ru.pellaria.view.SettingsView) {
            view.sessionExpired()
        }
    }

    inner class ShowSnackBarMessageCommand(
            val message: Any?
    ) : ViewCommand<ru.pellaria.view.SettingsView>(
            "showSnackBarMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ru.pellaria.view.SettingsView) {
            view.showSnackBarMessage(message)
        }
    }

    inner class ShowSuccessDialogCommand(
            val message: Any?
    ) : ViewCommand<ru.pellaria.view.SettingsView>(
            "showSuccessDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ru.pellaria.view.SettingsView) {
            view.showSuccessDialog(message)
        }
    }

    inner class ShowErrorDialogCommand(
            val message: Any?,
            val listener: (dialog: DialogInterface, which: Int) -> Unit
    ) : ViewCommand<ru.pellaria.view.SettingsView>(
            "showErrorDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ru.pellaria.view.SettingsView) {
            view.showErrorDialog(message, listener)
        }
    }

    inner class HideProgressBarCommand : ViewCommand<ru.pellaria.view.SettingsView>(
            "hideProgressBar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ru.pellaria.view.SettingsView) {
            view.hideProgressBar()
        }
    }

    inner class ShowProgressBarCommand : ViewCommand<ru.pellaria.view.SettingsView>(
            "showProgressBar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ru.pellaria.view.SettingsView) {
            view.showProgressBar()
        }
    }
}
