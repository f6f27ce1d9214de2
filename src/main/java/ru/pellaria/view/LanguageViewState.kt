/*
 * Implements LanguageView as a Moxy view state that turns each call into a command object and
 * offers it to viewCommands.beforeApply. If any view is attached, the call is then made directly
 * on every view and the command is passed to afterApply. If none is attached, the method returns
 * after beforeApply and leaves the command queued, so its apply replays it on the next view. Only
 * showAlert comes from LanguageView itself; the other methods override members inherited through
 * BaseView.
 */
package ru.pellaria.view

import android.content.DialogInterface

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

// Named as Moxy expects for the view state of LanguageView
class `LanguageView$$State`() : MvpViewState<LanguageView>(), LanguageView {
    /**
     * Keeps the code, so a showAlert("x") queued while no view is attached reaches the next view
     * as showAlert("x").
     */
    inner class ShowAlertCommand(val code: String) : ViewCommand<LanguageView>("showAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LanguageView) {
            view.showAlert(code)
        }
    }
    override fun showAlert(code: String) {
        val command = ShowAlertCommand(code)
        // This runs before the view check so the alert is queued even when no view can show it
        // yet.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showAlert(code)
        }

        // This runs only after every attached view got the call, letting the one-execution
        // strategy drop the delivered alert so a view that attaches later does not show it again.
        viewCommands.afterApply(command)
    }

    inner class ShowProgressBarCommand : ViewCommand<LanguageView>("showProgressBar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LanguageView) {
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

    /**
     * A show and a hide queued while no view is attached are replayed in the order queued, so the
     * last call decides whether the bar ends up visible.
     */
    inner class HideProgressBarCommand : ViewCommand<LanguageView>("hideProgressBar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LanguageView) {
            view.hideProgressBar()
        }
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
     * The listener lambda is stored next to the message and handed as the same instance to each
     * view the command reaches.
     */
    inner class ShowErrorDialogCommand(val message: Any?, val listener: (dialog: DialogInterface, which: Int) -> Unit) : ViewCommand<LanguageView>("showErrorDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LanguageView) {
            view.showErrorDialog(message, listener)
        }
    }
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

    inner class ShowSuccessDialogCommand(val message: Any?) : ViewCommand<LanguageView>("showSuccessDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LanguageView) {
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
     * The message is passed through as Any?, null included, with no conversion here.
     */
    inner class ShowSnackBarMessageCommand(val message: Any?) : ViewCommand<LanguageView>("showSnackBarMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LanguageView) {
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

    inner class SessionExpiredCommand : ViewCommand<LanguageView>("sessionExpired", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LanguageView) {
            view.sessionExpired()
        }
    }
    /**
     * Follows the same queue-then-deliver order, so a session-expired call is not lost while no
     * view is attached.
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
