/*
 * Relays a presenter's calls to the attached InfoTemplateView instances through Moxy's command
 * queue, using the same scheme as InfoProgramView$$State but for template exercises. Each method
 * builds a command and queues it with beforeApply. It returns early when no view is attached, so
 * the command waits to be replayed. Otherwise it calls every attached view, and then afterApply
 * drops the command. The inner command classes store each call's arguments for that replay.
 */
package ru.pellaria.view

import android.content.DialogInterface
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.pellaria.roomdb.entity.relation.ExerciseTemplateWithApproaches

class `InfoTemplateView$$State` : MvpViewState<InfoTemplateView>(), InfoTemplateView {

    /**
     * beforeApply has to run before the early return. Otherwise a call made while no view is
     * attached would be dropped instead of kept for replay.
     */
    override fun onInfoClick(code: String) {
        val command = OnInfoClickCommand(code)
        viewCommands.beforeApply(command)

        // Example: onInfoClick(code) with no view attached leaves an OnInfoClickCommand in the
        // queue. A view attached later gets onInfoClick with that same code string, once.
        if (hasNotView()) {
            return
        }

        views.forEach { it.onInfoClick(code) }
        // afterApply runs only after every attached view has been called. It removes the command,
        // so a later attach does not repeat it.
        viewCommands.afterApply(command)
    }

    /**
     * An empty items list is forwarded like any other list. Nothing here switches to
     * showEmptyView; the caller has to do that.
     */
    override fun showExercises(items: List<ExerciseTemplateWithApproaches>) {
        val command = ShowExercisesCommand(items)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showExercises(items) }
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
     * The listener is kept inside the queued command, so anything it captures stays alive until
     * the command is applied.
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
     * Command tags repeat the method names. Each apply just forwards its stored arguments, if it
     * has any, to the view it is given.
     */
    inner class SessionExpiredCommand: ViewCommand<InfoTemplateView>("sessionExpired",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: InfoTemplateView) {
            view.sessionExpired()
        }
    }

    inner class ShowSnackBarMessageCommand(val message: Any?) : ViewCommand<InfoTemplateView>("showSnackBarMessage",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: InfoTemplateView) {
            view.showSnackBarMessage(message)
        }

    }

    /**
     * message is typed Any? and is forwarded untouched, so a null reaches showSuccessDialog as
     * null.
     */
    inner class ShowSuccessDialogCommand(val message: Any?) : ViewCommand<InfoTemplateView>("showSuccessDialog",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: InfoTemplateView) {
            view.showSuccessDialog(message)
        }

    }

    inner class ShowErrorDialogCommand(val message: Any?, val listener: (DialogInterface, Int) -> Unit): ViewCommand<InfoTemplateView>("showErrorDialog",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: InfoTemplateView) {
            view.showErrorDialog(message, listener)
        }

    }

    inner class HideProgressBarCommand: ViewCommand<InfoTemplateView>("hideProgressBar",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: InfoTemplateView) {
            view.hideProgressBar()
        }

    }

    inner class ShowProgressBarCommand: ViewCommand<InfoTemplateView>("showProgressBar",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: InfoTemplateView) {
            view.showProgressBar()
        }

    }

    inner class ShowEmptyViewCommand: ViewCommand<InfoTemplateView>("showEmptyView",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: InfoTemplateView) {
            view.showEmptyView()
        }

    }

    /**
     * items is stored by reference. If the caller mutates the underlying list, a replay shows the
     * list as it is at replay time.
     */
    inner class ShowExercisesCommand(val items: List<ExerciseTemplateWithApproaches>): ViewCommand<InfoTemplateView>("showExercises",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: InfoTemplateView) {
            view.showExercises(items)
        }

    }


    /**
     * Two onInfoClick calls made while detached leave two commands in the queue. They replay in
     * call order, for example code A and then code B.
     */
    inner class OnInfoClickCommand(val code: String) : ViewCommand<InfoTemplateView>("onInfoClick",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: InfoTemplateView) {
            view.onInfoClick(code)
        }

    }
}
