/*
 * Implements BaseView as Moxy view state, turning each call into a command object. The command is
 * queued with beforeApply and forwarded to every attached view. It is then dropped with
 * afterApply, so under the one-execution strategy it runs once. When no view is attached, the
 * command stays queued and Moxy replays it through the matching inner command's apply once a view
 * attaches, then drops it.
 */
package ru.pellaria.base

import android.content.DialogInterface
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

open class `BaseView$$State` : MvpViewState<BaseView>(), BaseView {

    override fun showProgressBar() {
        val command = ShowProgressBarCommand()
        // The command is recorded before the view check, so it survives when nothing is attached.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, leaving the command queued for delivery on the next
        // attach.
        if (hasNotView()) return

        for (baseView in views) baseView.showProgressBar()

        // Removes the executed command so a later reattach does not repeat it.
        viewCommands.afterApply(command)
    }

    override fun hideProgressBar() {
        val command = HideProgressBarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (baseView in views) baseView.hideProgressBar()

        viewCommands.afterApply(command)
    }

    override fun showErrorDialog(message: Any?, listener: (DialogInterface, Int) -> Unit) {
        // The message and listener are captured so a replayed dialog gets the same text and button
        // callback.
        val command = ShowErrorDialogCommand(message, listener)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (baseView in views) baseView.showErrorDialog(message, listener)

        viewCommands.afterApply(command)
    }

    override fun showSuccessDialog(message: Any?) {
        val command = ShowSuccessDialogCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (baseView in views) baseView.showSuccessDialog(message)

        viewCommands.afterApply(command)
    }

    override fun showSnackBarMessage(message: Any?) {
        val command = ShowSnackBarMessageCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (baseView in views) baseView.showSnackBarMessage(message)

        viewCommands.afterApply(command)
    }

    override fun sessionExpired() {
        val command = SessionExpiredCommand()
        viewCommands.beforeApply(command)

        // An expiry signalled while detached is kept and restarts MainActivity once a view
        // attaches.
        if (hasNotView()) return

        for (baseView in views) baseView.sessionExpired()

        viewCommands.afterApply(command)
    }


    /**
     * The string is the command's tag in the queue; apply is what replay calls on a newly attached
     * view.
     */
    inner class ShowProgressBarCommand : ViewCommand<BaseView>(
            "showProgressBar",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: BaseView) = view.showProgressBar()
    }

    inner class HideProgressBarCommand : ViewCommand<BaseView>(
            "hideProgressBar",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: BaseView) = view.hideProgressBar()
    }

    /**
     * Holds both arguments until the command is applied.
     */
    inner class ShowErrorDialogCommand(val message: Any?, val listener: (DialogInterface, Int) -> Unit) :
            ViewCommand<BaseView>("showErrorDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BaseView) = view.showErrorDialog(message, listener)
    }

    inner class ShowSuccessDialogCommand(val message: Any?) :
            ViewCommand<BaseView>("showSuccessDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BaseView) = view.showSuccessDialog(message)
    }

    inner class ShowSnackBarMessageCommand(val message: Any?) :
            ViewCommand<BaseView>("showSnackBarMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BaseView) = view.showSnackBarMessage(message)
    }

    /**
     * Carries no arguments; apply simply forwards the expiry to the view.
     */
    inner class SessionExpiredCommand : ViewCommand<BaseView>("sessionExpired", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BaseView) = view.sessionExpired()
    }
}
