/*
 * Implements ExercisesTypeView as a relay between a presenter and any number of attached views.
 * Every method wraps its arguments in a command, registers it with viewCommands, calls each
 * attached view and then reports the command applied. All commands use OneExecutionStateStrategy,
 * so a call made while no view is attached waits in the queue. It is replayed through its apply
 * method on the next attach and then removed, so it is not re-sent on later attaches.
 */
package ru.pellaria.view

import android.content.DialogInterface

import kotlin.Unit

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ru.pellaria.roomdb.entity.program.ExerciseDictionary

// Records each call as a command and forwards it to every attached view.
class `ExercisesTypeView$$State` : MvpViewState<ExercisesTypeView>(), ExercisesTypeView {


    override fun showEmptyView() {
        val command = ShowEmptyViewCommand()
        // Registering before the view check is what keeps the call from being lost when nothing is
        // attached yet.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, which is what leaves the command queued for the next
        // view to attach.
        if (hasNotView()) return

        for (view in views) {
            view.showEmptyView()
        }

        // Reached only after every view got the call; under the one-execution strategy this
        // removes the command from the queue.
        viewCommands.afterApply(command)
    }


    /**
     * Used when a view attaches after the call; the tag names the interface method this command
     * stands for.
     */
    inner class ShowEmptyViewCommand : ViewCommand<ExercisesTypeView>("showEmptyView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ExercisesTypeView) {
            view.showEmptyView()
        }
    }


    override fun onItemClick(exercise: ExerciseDictionary) {
        // The command keeps the exercise reference, so a later replay hands the view the same
        // object.
        val command = OnItemClickCommand(exercise)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.onItemClick(exercise)
        }

        viewCommands.afterApply(command)
    }


    /**
     * Replays onItemClick with the exercise recorded at call time.
     */
    inner class OnItemClickCommand(val exercise: ExerciseDictionary) : ViewCommand<ExercisesTypeView>("onItemClick", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ExercisesTypeView) {
            view.onItemClick(exercise)
        }
    }


    override fun onFinish(id: Long) {
        // The id is captured now, so a delayed replay reports the value passed here, whatever has
        // changed since.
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
    inner class OnFinishCommand(val id: Long) : ViewCommand<ExercisesTypeView>("onFinish", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ExercisesTypeView) {
            view.onFinish(id)
        }
    }


    override fun onInfoClick(exercise: ExerciseDictionary) {
        // Same queue-then-deliver order as onItemClick; only the view method differs.
        val command = OnInfoClickCommand(exercise)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.onInfoClick(exercise)
        }

        viewCommands.afterApply(command)
    }


    /**
     * Replays onInfoClick with the exercise recorded at call time.
     */
    inner class OnInfoClickCommand(val exercise: ExerciseDictionary) : ViewCommand<ExercisesTypeView>("onInfoClick", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ExercisesTypeView) {
            view.onInfoClick(exercise)
        }
    }


    /**
     * This and the five methods after it implement members inherited through BaseView, using the
     * same pattern and strategy.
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
    inner class ShowProgressBarCommand : ViewCommand<ExercisesTypeView>("showProgressBar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ExercisesTypeView) {
            view.showProgressBar()
        }
    }


    /**
     * If show and hide are both queued while detached, each is replayed on attach in the order it
     * was queued.
     */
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


    inner class HideProgressBarCommand : ViewCommand<ExercisesTypeView>("hideProgressBar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ExercisesTypeView) {
            view.hideProgressBar()
        }
    }


    override fun showErrorDialog(message: Any?, listener: (dialog: DialogInterface, which: Int) -> Unit) {
        // The listener lambda is stored in the command, so it and whatever it captures stay
        // reachable while the command waits in the queue.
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
     * Passes message and listener through unchanged; message is Any?, so a null message reaches
     * the view as null.
     */
    inner class ShowErrorDialogCommand(val message: Any?, val listener: (dialog: DialogInterface, which: Int) -> Unit) : ViewCommand<ExercisesTypeView>("showErrorDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ExercisesTypeView) {
            view.showErrorDialog(message, listener)
        }
    }


    override fun showSuccessDialog(message: Any?) {
        // The message is forwarded as given; any conversion to text is left to the view.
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
    inner class ShowSuccessDialogCommand(val message: Any?) : ViewCommand<ExercisesTypeView>("showSuccessDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ExercisesTypeView) {
            view.showSuccessDialog(message)
        }
    }


    override fun showSnackBarMessage(message: Any?) {
        // Follows the same queue, deliver, then remove order as the dialog methods.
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
    inner class ShowSnackBarMessageCommand(val message: Any?) : ViewCommand<ExercisesTypeView>("showSnackBarMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ExercisesTypeView) {
            view.showSnackBarMessage(message)
        }
    }


    override fun sessionExpired() {
        // A session-expired call made with no view attached is not dropped; it waits and reaches
        // the next view that attaches.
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
    inner class SessionExpiredCommand : ViewCommand<ExercisesTypeView>("sessionExpired", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ExercisesTypeView) {
            view.sessionExpired()
        }
    }
}
