/*
 * Records each DetailSuperWorkoutView call in Moxy's command queue and forwards it to every
 * attached view, holding it for one replay when none is attached. The three navigation calls and
 * the BaseView calls all use the one-execution strategy. A navigation requested while the view is
 * detached therefore runs once when a view attaches and is not repeated on later reattaches.
 */
package ru.pellaria.view

import android.content.DialogInterface

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

// Moxy finds the view state by its generated class name
class `DetailSuperWorkoutView$$State` : MvpViewState<DetailSuperWorkoutView>(), DetailSuperWorkoutView {

    /**
     * The command is queued before the view check, so a back press issued while no view is
     * attached is not lost: the early return skips afterApply and the queue delivers it on the
     * next attach.
     */
    override fun onBackPressed() {
        val command = OnBackPressedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        // Each attached view receives the call in turn.
        for (view in views) {
            view.onBackPressed()
        }
        // Removing the command after direct delivery prevents a second back navigation when the
        // view is recreated and reattached.
        viewCommands.afterApply(command)
    }

    /**
     * Same sequence as above. If navigateSaveExercise and then navigateNextExercise are called
     * while detached, the queue replays them in call order, so the view sees save first and next
     * second.
     */
    override fun navigateSaveExercise() {
        val command = NavigateSaveExerciseCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.navigateSaveExercise()
        }
        viewCommands.afterApply(command)
    }

    override fun navigateNextExercise() {
        val command = NavigateNextExerciseCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.navigateNextExercise()
        }
        viewCommands.afterApply(command)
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
     * The listener travels inside the command, so a dialog shown on replay still calls back into
     * the code that supplied it.
     */
    override fun showErrorDialog(
            message: Any?,
            listener: (dialog: DialogInterface, which: Int) -> Unit
    ) {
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
     * apply is what the queue invokes when replaying to an attaching view; the tag repeats the
     * method name, and the strategy class matches the interface annotation.
     */
    inner class OnBackPressedCommand : ViewCommand<DetailSuperWorkoutView>("onBackPressed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DetailSuperWorkoutView) {
            view.onBackPressed()
        }
    }

    inner class NavigateSaveExerciseCommand : ViewCommand<DetailSuperWorkoutView>("navigateSaveExercise", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DetailSuperWorkoutView) {
            view.navigateSaveExercise()
        }
    }

    inner class NavigateNextExerciseCommand : ViewCommand<DetailSuperWorkoutView>("navigateNextExercise", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DetailSuperWorkoutView) {
            view.navigateNextExercise()
        }
    }

    inner class ShowProgressBarCommand : ViewCommand<DetailSuperWorkoutView>("showProgressBar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DetailSuperWorkoutView) {
            view.showProgressBar()
        }
    }

    inner class HideProgressBarCommand : ViewCommand<DetailSuperWorkoutView>("hideProgressBar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DetailSuperWorkoutView) {
            view.hideProgressBar()
        }
    }

    /**
     * Keeps message and listener together so a replay reproduces the exact call, including a null
     * message.
     */
    inner class ShowErrorDialogCommand (
        val message: Any?,
        val listener: (dialog: DialogInterface, which: Int) -> Unit
    ) : ViewCommand<DetailSuperWorkoutView>("showErrorDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DetailSuperWorkoutView) {
            view.showErrorDialog(message, listener)
        }
    }

    inner class ShowSuccessDialogCommand (val message: Any?) : ViewCommand<DetailSuperWorkoutView>("showSuccessDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DetailSuperWorkoutView) {
            view.showSuccessDialog(message)
        }
    }

    inner class ShowSnackBarMessageCommand (val message: Any?) : ViewCommand<DetailSuperWorkoutView>("showSnackBarMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DetailSuperWorkoutView) {
            view.showSnackBarMessage(message)
        }
    }

    /**
     * It takes no arguments, so each replay is identical; it fires once per queued call, not on
     * every attach.
     */
    inner class SessionExpiredCommand : ViewCommand<DetailSuperWorkoutView>("sessionExpired", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DetailSuperWorkoutView) {
            view.sessionExpired()
        }
    }
}
