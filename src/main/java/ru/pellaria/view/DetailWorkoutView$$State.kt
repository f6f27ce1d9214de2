/*
 * Lets a presenter call a DetailWorkoutView whether or not a screen is attached. Each override
 * wraps its arguments in an inner ViewCommand and passes it to viewCommands.beforeApply. It then
 * either stops, leaving the command queued, or forwards the call to every attached view and passes
 * the command to afterApply. Every command uses OneExecutionStateStrategy, so a call made with no
 * view attached is replayed once through the command's apply when a view attaches. A call
 * delivered live is dropped from the queue and is not repeated on a later attach.
 */
package ru.pellaria.view

import android.content.DialogInterface
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.pellaria.roomdb.entity.relation.ExerciseWorkoutWithApproaches

class `DetailWorkoutView$$State`: MvpViewState<DetailWorkoutView>(), DetailWorkoutView{
    override fun showExercises(items: List<ExerciseWorkoutWithApproaches>) {

        // The command keeps a reference to the same list object, not a copy, so a replay shows
        // exactly what the presenter passed.
        val command = ShowExercisesCommand(items)
        // beforeApply has to come before the attached check, because this is the step that queues
        // the call for a view that attaches later.
        viewCommands.beforeApply(command)

        // With no view attached the method returns here. afterApply is skipped, so the command
        // stays queued and its apply runs on the next attach.
        if(hasNotView()) { return }
        // Every attached view receives the call, not just one of them.
        for(view in views) {
            view.showExercises(items)
        }
        // This runs only after live delivery. Under OneExecutionStateStrategy it removes the
        // command, so attaching a view again does not repeat showExercises.
        viewCommands.afterApply(command)
    }

    /**
     * The string is the command's tag, and apply replays the stored items onto a view that
     * attaches after the call was queued.
     */
    inner class ShowExercisesCommand(val items: List<ExerciseWorkoutWithApproaches>) : ViewCommand<DetailWorkoutView>("showExercises", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DetailWorkoutView) {
            view.showExercises(items)
        }
    }

    override fun showEmptyView() {

        val command = ShowEmptyViewCommand()
        viewCommands.beforeApply(command)

        if(hasNotView()) { return }
        for(view in views) {
            view.showEmptyView()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowEmptyViewCommand : ViewCommand<DetailWorkoutView>("showEmptyView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DetailWorkoutView) {
            view.showEmptyView()
        }
    }

    /**
     * A navigation call made while detached runs a single time on the next attach rather than on
     * every later attach.
     */
    override fun navigateNextApproach() {

        val command = NavigateNextApproachCommand()
        viewCommands.beforeApply(command)

        if(hasNotView()) { return }
        for(view in views) {
            view.navigateNextApproach()
        }
        viewCommands.afterApply(command)
    }

    inner class NavigateNextApproachCommand : ViewCommand<DetailWorkoutView>("navigateNextApproach", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DetailWorkoutView) {
            view.navigateNextApproach()
        }
    }

    override fun navigateSaveExercise() {

        val command = NavigateSaveExerciseCommand()
        viewCommands.beforeApply(command)

        if(hasNotView()) { return }
        for(view in views) {
            view.navigateSaveExercise()
        }
        viewCommands.afterApply(command)
    }

    inner class NavigateSaveExerciseCommand : ViewCommand<DetailWorkoutView>("navigateSaveExercise", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DetailWorkoutView) {
            view.navigateSaveExercise()
        }
    }

    /**
     * This is forwarded like any other command: the presenter calls it here, and each attached
     * view, or the next one to attach, receives it once.
     */
    override fun onBackPressed() {

        val command = OnBackPressedCommand()
        viewCommands.beforeApply(command)

        if(hasNotView()) { return }
        for(view in views) {
            view.onBackPressed()
        }
        viewCommands.afterApply(command)
    }

    inner class OnBackPressedCommand : ViewCommand<DetailWorkoutView>("onBackPressed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DetailWorkoutView) {
            view.onBackPressed()
        }
    }

    /**
     * showProgressBar and hideProgressBar are separate commands. If both are queued while
     * detached, both replay in the order they were called, so the later call sets the final state.
     */
    override fun showProgressBar() {

        val command = ShowProgressBarCommand()
        viewCommands.beforeApply(command)

        if(hasNotView()) { return }
        for(view in views) {
            view.showProgressBar()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowProgressBarCommand : ViewCommand<DetailWorkoutView>("showProgressBar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DetailWorkoutView) {
            view.showProgressBar()
        }
    }

    override fun hideProgressBar() {

        val command = HideProgressBarCommand()
        viewCommands.beforeApply(command)

        if(hasNotView()) { return }
        for(view in views) {
            view.hideProgressBar()
        }
        viewCommands.afterApply(command)
    }

    inner class HideProgressBarCommand : ViewCommand<DetailWorkoutView>("hideProgressBar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DetailWorkoutView) {
            view.hideProgressBar()
        }
    }

    /**
     * The listener lambda is stored in the command along with message, so a replayed dialog gets
     * the same listener instance the presenter passed.
     */
    override fun showErrorDialog(message: Any?, listener: (DialogInterface, Int) -> Unit) {

        val command = ShowErrorDialogCommand(message, listener)
        viewCommands.beforeApply(command)

        if(hasNotView()) { return }
        for(view in views) {
            view.showErrorDialog(message, listener)
        }
        viewCommands.afterApply(command)
    }

    /**
     * message is typed Any? and passed on unchanged, leaving its interpretation to the view.
     */
    inner class ShowErrorDialogCommand(val message: Any?, val listener: (DialogInterface, Int) -> Unit) : ViewCommand<DetailWorkoutView>("showErrorDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DetailWorkoutView) {
            view.showErrorDialog(message, listener)
        }
    }

    override fun showSuccessDialog(message: Any?) {

        val command = ShowSuccessDialogCommand(message)
        viewCommands.beforeApply(command)

        if(hasNotView()) { return }
        for(view in views) {
            view.showSuccessDialog(message)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowSuccessDialogCommand(val message: Any?) : ViewCommand<DetailWorkoutView>("showSuccessDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DetailWorkoutView) {
            view.showSuccessDialog(message)
        }
    }

    override fun showSnackBarMessage(message: Any?) {

        val command = ShowSnackBarMessageCommand(message)
        viewCommands.beforeApply(command)

        if(hasNotView()) { return }
        for(view in views) {
            view.showSnackBarMessage(message)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowSnackBarMessageCommand(val message: Any?) : ViewCommand<DetailWorkoutView>("showSnackBarMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DetailWorkoutView) {
            view.showSnackBarMessage(message)
        }
    }

    /**
     * A session-expired call made while detached is delivered once to the next attached view and
     * then discarded, like every other command here.
     */
    override fun sessionExpired() {

        val command = SessionExpiredCommand()
        viewCommands.beforeApply(command)

        if(hasNotView()) { return }
        for(view in views) {
            view.sessionExpired()
        }
        viewCommands.afterApply(command)
    }

    inner class SessionExpiredCommand : ViewCommand<DetailWorkoutView>("sessionExpired", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DetailWorkoutView) {
            view.sessionExpired()
        }
    }
}
