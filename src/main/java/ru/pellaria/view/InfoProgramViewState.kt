/*
 * Sits between a presenter and the attached InfoProgramView instances and turns each call into a
 * command that the Moxy view state queues. Every method keeps one order. It builds the command,
 * lets beforeApply queue it, and returns early if no view is attached. Otherwise it calls every
 * attached view and lets afterApply drop the command. A call made while detached therefore waits
 * in the queue, and the matching inner class's apply replays it with the stored arguments once a
 * view attaches.
 */
package ru.pellaria.view

import android.content.DialogInterface
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.pellaria.roomdb.entity.program.relation.ExerciseWithApproach

/**
 * Implements the view interface itself, so a presenter calls it as if it were the view. The views
 * and viewCommands members come from MvpViewState.
 */
class `InfoProgramView$$State` : MvpViewState<InfoProgramView>(), InfoProgramView {

    override fun showExercises(items: List<ExerciseWithApproach>) {
        val command = ShowExercisesCommand(items)
        // Queueing comes before the view check. If beforeApply ran after the early return, a call
        // made while no view is attached would be lost instead of replayed.
        viewCommands.beforeApply(command)

        // With no view attached, the method returns here and skips afterApply, so the command
        // stays in the queue.
        if (hasNotView()) {
            return
        }

        views.forEach { it.showExercises(items) }
        // Under OneExecutionStateStrategy, afterApply removes the delivered command, so a view
        // that attaches again does not get it a second time.
        viewCommands.afterApply(command)
    }

    override fun onInfoClick(code: String) {
        val command = OnInfoClickCommand(code)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.onInfoClick(code) }
        viewCommands.afterApply(command)
    }

    override fun showEmptyView() {
        val command = ShowEmptyViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showEmptyView() }
        viewCommands.afterApply(command)
    }

    override fun saveTemplateDone() {
        val command = SaveTemplateDoneCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.saveTemplateDone() }
        viewCommands.afterApply(command)
    }

    override fun countTrainings(count: Int) {
        // Example: countTrainings(3) with no view attached queues CountTrainingsCommand(3) and
        // returns. When a view attaches, that command's apply calls countTrainings(3) on it once,
        // and the command then leaves the queue.
        val command = CountTrainingsCommand(count)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.countTrainings(count) }
        viewCommands.afterApply(command)
    }

    override fun showProgressBar() {
        val command = ShowProgressBarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showProgressBar() }
        viewCommands.afterApply(command)
    }

    override fun hideProgressBar() {
        val command = HideProgressBarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.hideProgressBar() }
        viewCommands.afterApply(command)
    }

    /**
     * The listener lambda is stored in the command, so while the command waits in the queue it
     * keeps hold of whatever the lambda captured.
     */
    override fun showErrorDialog(message: Any?, listener: (DialogInterface, Int) -> Unit) {
        val command = ShowErrorDialogCommand(message, listener)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showErrorDialog(message, listener) }
        viewCommands.afterApply(command)
    }

    override fun showSuccessDialog(message: Any?) {
        val command = ShowSuccessDialogCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showSuccessDialog(message) }
        viewCommands.afterApply(command)
    }

    override fun showSnackBarMessage(message: Any?) {
        val command = ShowSnackBarMessageCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showSnackBarMessage(message) }
        viewCommands.afterApply(command)
    }

    override fun sessionExpired() {
        val command = SessionExpiredCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.sessionExpired() }
        viewCommands.afterApply(command)
    }

    /**
     * Each inner class uses its method's name as the command tag and OneExecutionStateStrategy as
     * its strategy. Its apply only forwards the stored arguments to the view it is given.
     */
    inner class SessionExpiredCommand: ViewCommand<InfoProgramView>("sessionExpired",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: InfoProgramView) {
            view.sessionExpired()
        }
    }


    inner class ShowSnackBarMessageCommand(val message: Any?) : ViewCommand<InfoProgramView>("showSnackBarMessage",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: InfoProgramView) {
            view.showSnackBarMessage(message)
        }

    }

    inner class ShowSuccessDialogCommand(val message: Any?) : ViewCommand<InfoProgramView>("showSuccessDialog",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: InfoProgramView) {
            view.showSuccessDialog(message)
        }

    }

    inner class ShowErrorDialogCommand(val message: Any?, val listener: (DialogInterface, Int) -> Unit): ViewCommand<InfoProgramView>("showErrorDialog",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: InfoProgramView) {
            view.showErrorDialog(message, listener)
        }

    }

    inner class HideProgressBarCommand: ViewCommand<InfoProgramView>("hideProgressBar",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: InfoProgramView) {
            view.hideProgressBar()
        }

    }

    inner class ShowProgressBarCommand: ViewCommand<InfoProgramView>("showProgressBar",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: InfoProgramView) {
            view.showProgressBar()
        }

    }

    /**
     * Holds the count passed at call time, so a replay reports that value and not a newer one. For
     * example, countTrainings(3) and then countTrainings(5) while detached replay in that order.
     */
    inner class CountTrainingsCommand(val count: Int): ViewCommand<InfoProgramView>("countTrainings",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: InfoProgramView) {
            view.countTrainings(count)
        }

    }

    inner class SaveTemplateDoneCommand: ViewCommand<InfoProgramView>("saveTemplateDone",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: InfoProgramView) {
            view.saveTemplateDone()
        }
    }

    inner class ShowEmptyViewCommand: ViewCommand<InfoProgramView>("showEmptyView",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: InfoProgramView) {
            view.showEmptyView()
        }
    }

    inner class OnInfoClickCommand(val code: String): ViewCommand<InfoProgramView>("onInfoClick",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: InfoProgramView) {
            view.onInfoClick(code)
        }
    }

    /**
     * Keeps the same list reference that showExercises received, with no copy. If the caller later
     * changes a mutable list behind it, a replay shows those changes.
     */
    inner class ShowExercisesCommand(val items: List<ExerciseWithApproach>): ViewCommand<InfoProgramView>("showExercises",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: InfoProgramView) {
            view.showExercises(items)
        }

    }
}
