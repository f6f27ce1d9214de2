/*
 * Relays every ExercisesView call from a presenter to the attached views, including three
 * onItemClick overloads that each get their own command class. Each method builds a command
 * holding its arguments, hands it to viewCommands before checking for views, calls every attached
 * view, and then reports it applied. Under OneExecutionStateStrategy a command issued with no view
 * attached waits in the queue. It is replayed through apply on the next attach and then removed,
 * so a call is delivered once rather than re-sent on every later attach.
 */
package ru.pellaria.view

import android.content.DialogInterface

import kotlin.Unit

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ru.pellaria.roomdb.entity.exercise.Exercise
import ru.pellaria.roomdb.entity.program.ExerciseDictionary

// Records each call as a command and forwards it to every attached view.
class `ExercisesView$$State` : MvpViewState<ExercisesView>(), ExercisesView {


    /**
     * The command keeps the list reference, so any change made to that list before a queued replay
     * is what the view receives.
     */
    override fun showExercises(items: List<Exercise>) {
        val command = ShowExercisesCommand(items)
        // Registering first means the call is not lost when no view is attached.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, which is what leaves the command queued.
        if (hasNotView()) return

        for (view in views) {
            view.showExercises(items)
        }

        // Reached only after every view has the list; this removes the command so a later attach
        // does not show it again.
        viewCommands.afterApply(command)
    }


    /**
     * Replayed on attach with the stored list.
     */
    inner class ShowExercisesCommand(val items: List<Exercise>) : ViewCommand<ExercisesView>("showExercises", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ExercisesView) {
            view.showExercises(items)
        }
    }


    override fun showEmptyView() {
        // Queued and delivered the same way as showExercises; nothing ties the two together, so
        // both may be replayed if both were called while detached.
        val command = ShowEmptyViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showEmptyView()
        }

        viewCommands.afterApply(command)
    }


    /**
     * Carries no arguments, so each replay is identical.
     */
    inner class ShowEmptyViewCommand : ViewCommand<ExercisesView>("showEmptyView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ExercisesView) {
            view.showEmptyView()
        }
    }


    override fun editItem(item: Exercise) {
        // The item reference is held until delivered, so edits to it before replay are visible to
        // the view.
        val command = EditItemCommand(item)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.editItem(item)
        }

        viewCommands.afterApply(command)
    }


    /**
     * Replays editItem with the stored item.
     */
    inner class EditItemCommand(val item: Exercise) : ViewCommand<ExercisesView>("editItem", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ExercisesView) {
            view.editItem(item)
        }
    }


    override fun showDeleteItem(position: Int) {
        // position is forwarded as given, with no range check here.
        val command = ShowDeleteItemCommand(position)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showDeleteItem(position)
        }

        viewCommands.afterApply(command)
    }


    /**
     * A replay uses the position recorded at call time, even if the list shown by then differs.
     */
    inner class ShowDeleteItemCommand(val position: Int) : ViewCommand<ExercisesView>("showDeleteItem", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ExercisesView) {
            view.showDeleteItem(position)
        }
    }


    override fun onItemClick(exercise: Exercise) {
        // Overload taking an Exercise; its command class keeps the plain name OnItemClickCommand.
        val command = OnItemClickCommand(exercise)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.onItemClick(exercise)
        }

        viewCommands.afterApply(command)
    }


    /**
     * Replays the Exercise overload of onItemClick.
     */
    inner class OnItemClickCommand(val exercise: Exercise) : ViewCommand<ExercisesView>("onItemClick", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ExercisesView) {
            view.onItemClick(exercise)
        }
    }


    override fun onItemClick(typeTraining: String, muscles: String) {
        // The string overload uses OnItemClick1Command so its class name does not clash with the
        // Exercise version.
        val command = OnItemClick1Command(typeTraining, muscles)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.onItemClick(typeTraining, muscles)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Shares the onItemClick tag with the other two overload commands, so anything that matches
     * commands by tag cannot tell them apart; both strings are kept for replay.
     */
    inner class OnItemClick1Command(val typeTraining: String,val muscles: String) : ViewCommand<ExercisesView>("onItemClick", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ExercisesView) {
            view.onItemClick(typeTraining, muscles)
        }
    }


    override fun onItemClick(exercise: ExerciseDictionary) {
        // The ExerciseDictionary overload uses OnItemClick2Command for the same reason.
        val command = OnItemClick2Command(exercise)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.onItemClick(exercise)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Replays the ExerciseDictionary overload; Kotlin picks it by the declared type of exercise.
     */
    inner class OnItemClick2Command(val exercise: ExerciseDictionary) : ViewCommand<ExercisesView>("onItemClick", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ExercisesView) {
            view.onItemClick(exercise)
        }
    }


    override fun onInfoClick(exercise: ExerciseDictionary) {
        // Takes an ExerciseDictionary, not an Exercise, even though this screen lists Exercise
        // items.
        val command = OnInfoClickCommand(exercise)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.onInfoClick(exercise)
        }

        viewCommands.afterApply(command)
    }


    /**
     * Replays onInfoClick with the stored entry.
     */
    inner class OnInfoClickCommand(val exercise: ExerciseDictionary) : ViewCommand<ExercisesView>("onInfoClick", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ExercisesView) {
            view.onInfoClick(exercise)
        }
    }


    override fun onFinish(id: Long) {
        // The id is captured now, so a delayed replay reports the value passed here.
        val command = OnFinishCommand(id)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.onFinish(id)
        }

        viewCommands.afterApply(command)
    }


    /**
     * Replays onFinish with the stored id.
     */
    inner class OnFinishCommand(val id: Long) : ViewCommand<ExercisesView>("onFinish", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ExercisesView) {
            view.onFinish(id)
        }
    }


    /**
     * From here on the methods implement members inherited through BaseView, using the same
     * queue-then-deliver pattern.
     */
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
     * Carries no arguments, so each replay is identical.
     */
    inner class ShowProgressBarCommand : ViewCommand<ExercisesView>("showProgressBar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ExercisesView) {
            view.showProgressBar()
        }
    }


    override fun hideProgressBar() {
        // If show and hide are both queued while detached, both are replayed in the order they
        // were queued.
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
     * Carries no arguments, so each replay is identical.
     */
    inner class HideProgressBarCommand : ViewCommand<ExercisesView>("hideProgressBar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ExercisesView) {
            view.hideProgressBar()
        }
    }


    override fun showErrorDialog(message: Any?, listener: (dialog: DialogInterface, which: Int) -> Unit) {
        // The listener lambda is stored in the command, so it and whatever it captures stay
        // reachable while the command is queued.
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
     * Passes message and listener through unchanged; a null message reaches the view as null.
     */
    inner class ShowErrorDialogCommand(val message: Any?, val listener: (dialog: DialogInterface, which: Int) -> Unit) : ViewCommand<ExercisesView>("showErrorDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ExercisesView) {
            view.showErrorDialog(message, listener)
        }
    }


    override fun showSuccessDialog(message: Any?) {
        // The message is forwarded as given; turning it into text is left to the view.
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
     * Replays the success dialog with the stored message.
     */
    inner class ShowSuccessDialogCommand(val message: Any?) : ViewCommand<ExercisesView>("showSuccessDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ExercisesView) {
            view.showSuccessDialog(message)
        }
    }


    override fun showSnackBarMessage(message: Any?) {
        // Same queue, deliver, then remove order as the dialog methods.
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
     * Replays the snack bar with the stored message.
     */
    inner class ShowSnackBarMessageCommand(val message: Any?) : ViewCommand<ExercisesView>("showSnackBarMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ExercisesView) {
            view.showSnackBarMessage(message)
        }
    }


    override fun sessionExpired() {
        // A session-expired call made with no view attached waits and reaches the next view that
        // attaches.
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
     * Carries no arguments, so each replay is identical.
     */
    inner class SessionExpiredCommand : ViewCommand<ExercisesView>("sessionExpired", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ExercisesView) {
            view.sessionExpired()
        }
    }
}
