/*
 * Implements ProgramView as a Moxy view state that stands between a presenter and its attached
 * views and turns every call into a command object. Each override queues its command first, then,
 * if any view is attached, forwards the call to each one and lets the queue drop the command. With
 * no view attached the command stays queued and is delivered later through its apply method, so a
 * call made while the screen is detached is not lost.
 */
package ru.pellaria.view

import android.content.DialogInterface
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.pellaria.roomdb.entity.program.relation.TemplateWithExercises

/**
 * Extends the Moxy state for ProgramView and also implements ProgramView, so the presenter can
 * call screen methods on this object as if it were the view.
 */
class `ProgramView$$State` : MvpViewState<ru.pellaria.view.ProgramView>(), ru.pellaria.view.ProgramView {
    /**
     * Every override below repeats these steps: build the command, queue it, return early when no
     * view is attached, otherwise deliver it and dequeue it.
     */
    override fun onItemClick(exercise: TemplateWithExercises) {
        val command = OnItemClickCommand(exercise)
        // Must run before the view check, because under OneExecutionStateStrategy this queued
        // command is the only record of the call when no view is attached.
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, and that is what keeps the command queued until a view
        // attaches.
        if (hasNotView()) {
            return
        }
        // Each attached view gets the call, so with two views attached onItemClick runs twice.
        for (view in views) {
            view.onItemClick(exercise)
        }
        // Reached only after delivery, and it removes the command so a view attached later does
        // not see this click again.
        viewCommands.afterApply(command)
    }

    override fun saveTemplateDone() {
        val command = SaveTemplateDoneCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.saveTemplateDone()
        }
        viewCommands.afterApply(command)
    }

    /**
     * If countTrainings(3) and then countTrainings(5) arrive while no view is attached, both
     * commands stay queued and the view gets 3 and then 5 once it attaches.
     */
    override fun countTrainings(count: Int) {
        val command = CountTrainingsCommand(count)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.countTrainings(count)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The command keeps the items reference rather than a copy, so a list the caller changes
     * before the replay is delivered in its changed form.
     */
    override fun showContent(items: List<TemplateWithExercises>) {
        val command = ShowContentCommand(items)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showContent(items)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The overrides from here on implement calls inherited from BaseView and follow the same
     * pattern.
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
     * The listener lambda is stored in the command, so anything it captures stays reachable while
     * the command waits in the queue.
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
     * Each inner class holds one call's arguments, and apply repeats that call on whichever view
     * the queued command is delivered to.
     */
    inner class SessionExpiredCommand : ViewCommand<ru.pellaria.view.ProgramView>(
            "sessionExpired", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ru.pellaria.view.ProgramView) {
            view.sessionExpired()
        }
    }

    inner class ShowSnackBarMessageCommand(
            val message: Any?
    ) : ViewCommand<ru.pellaria.view.ProgramView>(
            "showSnackBarMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ru.pellaria.view.ProgramView) {
            view.showSnackBarMessage(message)
        }
    }

    inner class ShowSuccessDialogCommand(
            val message: Any?
    ) : ViewCommand<ru.pellaria.view.ProgramView>(
            "showSuccessDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ru.pellaria.view.ProgramView) {
            view.showSuccessDialog(message)
        }
    }

    /**
     * It keeps both message and listener, so a replayed error dialog gets the same click handler
     * as the original call.
     */
    inner class ShowErrorDialogCommand(
            val message: Any?,
            val listener: (dialog: DialogInterface, which: Int) -> Unit
    ) : ViewCommand<ru.pellaria.view.ProgramView>(
            "showErrorDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ru.pellaria.view.ProgramView) {
            view.showErrorDialog(message, listener)
        }
    }

    inner class HideProgressBarCommand : ViewCommand<ru.pellaria.view.ProgramView>(
            "hideProgressBar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ru.pellaria.view.ProgramView) {
            view.hideProgressBar()
        }
    }

    inner class ShowProgressBarCommand : ViewCommand<ru.pellaria.view.ProgramView>(
            "showProgressBar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ru.pellaria.view.ProgramView) {
            view.showProgressBar()
        }
    }

    inner class ShowContentCommand(
            val items: List<TemplateWithExercises>
    ) : ViewCommand<ru.pellaria.view.ProgramView>(
            "showContent", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ru.pellaria.view.ProgramView) {
            view.showContent(items)
        }
    }

    inner class CountTrainingsCommand(
            val count: Int
    ) : ViewCommand<ru.pellaria.view.ProgramView>(
            "countTrainings", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ru.pellaria.view.ProgramView) {
            view.countTrainings(count)
        }
    }

    inner class SaveTemplateDoneCommand : ViewCommand<ru.pellaria.view.ProgramView>(
            "saveTemplateDone", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ru.pellaria.view.ProgramView) {
            view.saveTemplateDone()
        }
    }

    /**
     * As an inner class, each instance also holds a reference to this state object.
     */
    inner class OnItemClickCommand(
            val exercise: TemplateWithExercises
    ) : ViewCommand<ru.pellaria.view.ProgramView>(
            "onItemClick", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ru.pellaria.view.ProgramView) {
            view.onItemClick(exercise)
        }
    }
}
