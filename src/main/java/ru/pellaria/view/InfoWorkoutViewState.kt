/*
 * Implements InfoWorkoutView as a Moxy view state that sits between a presenter and its attached
 * views, wrapping each call's arguments in a matching inner command object. Every method follows
 * one order: hand the command to viewCommands.beforeApply, return if no view is attached,
 * otherwise make the call on each attached view, then hand the command to afterApply. Under
 * OneExecutionStateStrategy, a command held while no view is attached is replayed through its
 * apply when a view attaches, and a delivered command is removed so it is not replayed. All
 * methods share the views set and the viewCommands queue inherited from MvpViewState.
 */
package ru.pellaria.view

import android.content.DialogInterface

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ru.pellaria.roomdb.entity.relation.ExerciseWorkoutWithApproaches

// Named as Moxy expects for the view state of InfoWorkoutView
class `InfoWorkoutView$$State`() : MvpViewState<InfoWorkoutView>(), InfoWorkoutView {
    /**
     * Carries the list for a later replay; its apply makes the same call as the direct path in
     * showExercises, so a view that attaches later gets the same items.
     */
    inner class ShowExercisesCommand(val items: List<ExerciseWorkoutWithApproaches>) : ViewCommand<InfoWorkoutView>("showExercises", OneExecutionStateStrategy::class.java) {
        override fun apply(view: InfoWorkoutView) {
            view.showExercises(items)
        }
    }
    override fun showExercises(items: List<ExerciseWorkoutWithApproaches>) {
        val command = ShowExercisesCommand(items)
        // This runs before the view check so the strategy queues the command even when no view can
        // receive it yet.
        viewCommands.beforeApply(command)

        // With no view attached, the method stops here and leaves the command queued; apply then
        // runs it when a view attaches, and afterApply is skipped.
        if (hasNotView()) {
            return
        }

        // Every attached view gets the same list reference, not a copy made here.
        for (view in views) {
            view.showExercises(items)
        }

        // This runs only after direct delivery, so the strategy can drop the command and a view
        // that attaches later does not get these exercises again.
        viewCommands.afterApply(command)
    }

    /**
     * Takes no arguments, so a replay only repeats the bare call.
     */
    inner class RepeatWorkoutCommand : ViewCommand<InfoWorkoutView>("repeatWorkout", OneExecutionStateStrategy::class.java) {
        override fun apply(view: InfoWorkoutView) {
            view.repeatWorkout()
        }
    }
    override fun repeatWorkout() {
        val command = RepeatWorkoutCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.repeatWorkout()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Keeps the workout id as a field, so a startNewWorkout(42) made while no view is attached
     * reaches the next view as startNewWorkout(42).
     */
    inner class StartNewWorkoutCommand(val id: Long) : ViewCommand<InfoWorkoutView>("startNewWorkout", OneExecutionStateStrategy::class.java) {
        override fun apply(view: InfoWorkoutView) {
            view.startNewWorkout(id)
        }
    }
    override fun startNewWorkout(id: Long) {
        val command = StartNewWorkoutCommand(id)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.startNewWorkout(id)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Stores the id the same way, so a queued call keeps the value it was made with.
     */
    inner class AddPastWorkoutCommand(val id: Long) : ViewCommand<InfoWorkoutView>("addPastWorkout", OneExecutionStateStrategy::class.java) {
        override fun apply(view: InfoWorkoutView) {
            view.addPastWorkout(id)
        }
    }
    override fun addPastWorkout(id: Long) {
        val command = AddPastWorkoutCommand(id)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.addPastWorkout(id)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The id travels unchanged from the presenter's call to apply; no check is made on its value
     * here.
     */
    inner class SaveTemplateCommand(val id: Long) : ViewCommand<InfoWorkoutView>("saveTemplate", OneExecutionStateStrategy::class.java) {
        override fun apply(view: InfoWorkoutView) {
            view.saveTemplate(id)
        }
    }
    override fun saveTemplate(id: Long) {
        val command = SaveTemplateCommand(id)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.saveTemplate(id)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Follows the same pattern, so an edit request made while no view is attached is delivered
     * once a view attaches.
     */
    inner class EditWorkoutCommand(val id: Long) : ViewCommand<InfoWorkoutView>("editWorkout", OneExecutionStateStrategy::class.java) {
        override fun apply(view: InfoWorkoutView) {
            view.editWorkout(id)
        }
    }
    override fun editWorkout(id: Long) {
        val command = EditWorkoutCommand(id)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.editWorkout(id)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Like the other commands, this is removed after delivery, so the empty state is not replayed
     * to a view that attaches later.
     */
    inner class ShowEmptyViewCommand : ViewCommand<InfoWorkoutView>("showEmptyView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: InfoWorkoutView) {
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
     * Finish goes through the same queue, so a finish call made while no view is attached is still
     * delivered when one attaches.
     */
    inner class FinishCommand : ViewCommand<InfoWorkoutView>("finish", OneExecutionStateStrategy::class.java) {
        override fun apply(view: InfoWorkoutView) {
            view.finish()
        }
    }
    override fun finish() {
        val command = FinishCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.finish()
        }

        viewCommands.afterApply(command)
    }

    /**
     * This command and the ones below serve members that InfoWorkoutView inherits through
     * BaseView: they are marked override but are not declared in InfoWorkoutView.
     */
    inner class ShowProgressBarCommand : ViewCommand<InfoWorkoutView>("showProgressBar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: InfoWorkoutView) {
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
     * If a show and a hide are both queued while no view is attached, both are replayed in the
     * order queued, so the bar ends hidden.
     */
    inner class HideProgressBarCommand : ViewCommand<InfoWorkoutView>("hideProgressBar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: InfoWorkoutView) {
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
     * Holds the listener lambda as well as the message, so anything the lambda captures stays
     * reachable while the command waits in the queue.
     */
    inner class ShowErrorDialogCommand(val message: Any?, val listener: (dialog: DialogInterface, which: Int) -> Unit) : ViewCommand<InfoWorkoutView>("showErrorDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: InfoWorkoutView) {
            view.showErrorDialog(message, listener)
        }
    }
    /**
     * The same listener instance is passed to each attached view, so each of their dialogs calls
     * back into one shared callback.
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

    /**
     * The message is typed Any? and passed on unchanged, null included; the receiving view decides
     * how to render it.
     */
    inner class ShowSuccessDialogCommand(val message: Any?) : ViewCommand<InfoWorkoutView>("showSuccessDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: InfoWorkoutView) {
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

    inner class ShowSnackBarMessageCommand(val message: Any?) : ViewCommand<InfoWorkoutView>("showSnackBarMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: InfoWorkoutView) {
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

    /**
     * Has no payload, so replaying it only repeats the plain sessionExpired call.
     */
    inner class SessionExpiredCommand : ViewCommand<InfoWorkoutView>("sessionExpired", OneExecutionStateStrategy::class.java) {
        override fun apply(view: InfoWorkoutView) {
            view.sessionExpired()
        }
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
     * Stores the code string as given, and an empty code is passed on like any other.
     */
    inner class OnInfoClickCommand(val code: String) : ViewCommand<InfoWorkoutView>("onInfoClick", OneExecutionStateStrategy::class.java) {
        override fun apply(view: InfoWorkoutView) {
            view.onInfoClick(code)
        }
    }
    /**
     * Delivered like the rest: queued first, sent directly to each attached view, then released by
     * afterApply.
     */
    override fun onInfoClick(code: String) {
        val command = OnInfoClickCommand(code)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.onInfoClick(code)
        }

        viewCommands.afterApply(command)
    }
}
