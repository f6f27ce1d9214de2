/*
 * Mirrors every DetailStatisticView call into a Moxy view state. Each override wraps its arguments
 * in a ViewCommand and hands it to the shared viewCommands queue. It then calls every attached
 * view directly and tells the queue the command was applied. Every command here uses the
 * one-execution strategy. A call made while no view is attached stays queued and is replayed once
 * to the next view that attaches, after which it is dropped.
 */
package ru.pellaria.view

import android.content.DialogInterface

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ru.pellaria.roomdb.entity.relation.ExerciseWorkoutWithApproaches

// Moxy finds the view state by its generated class name
class `DetailStatisticView$$State` : MvpViewState<DetailStatisticView>(), DetailStatisticView {

    /**
     * The command is registered before the view check, which keeps it in the queue when nothing is
     * attached; the early return then skips afterApply, so the command survives until a view
     * attaches and replays it.
     */
    override fun showWeek() {
        val command = ShowWeekCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        // views holds the currently attached views; with two attached, showWeek runs twice, once
        // per view.
        for (view in views) {
            view.showWeek()
        }
        // afterApply lets the one-execution strategy remove the command, so a view that detaches
        // and reattaches later does not receive showWeek a second time.
        viewCommands.afterApply(command)
    }

    override fun showMonth() {
        val command = ShowMonthCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showMonth()
        }
        viewCommands.afterApply(command)
    }

    override fun show90Days() {
        val command = Show90DaysCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.show90Days()
        }
        viewCommands.afterApply(command)
    }

    override fun showHandSet() {
        val command = ShowHandSetCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showHandSet()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The list is captured in the command, so a replay delivers the same items the presenter
     * passed; nothing here checks for an empty list, and showEmptyView is a separate call.
     */
    override fun showExercises(items: List<ExerciseWorkoutWithApproaches>) {
        val command = ShowExercisesCommand(items)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showExercises(items)
        }
        viewCommands.afterApply(command)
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
     * The BaseView overrides follow the same queue-then-dispatch pattern. If showProgressBar and
     * then hideProgressBar are both called while detached, both are replayed in that order, ending
     * with hideProgressBar.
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
     * The listener lambda is stored alongside the message, so a dialog shown on replay still
     * reports clicks to the same callback the caller supplied.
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

    /**
     * Like the others, an expiry signalled while detached is not lost; it reaches the first view
     * to attach.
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

    /**
     * Each command pairs a tag naming the view method with the strategy class the queue consults
     * in beforeApply and afterApply; apply is what the queue invokes when replaying to an
     * attaching view, while live calls above go straight to the views.
     */
    inner class ShowWeekCommand : ViewCommand<DetailStatisticView>("showWeek", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DetailStatisticView) {
            view.showWeek()
        }
    }

    inner class ShowMonthCommand : ViewCommand<DetailStatisticView>("showMonth", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DetailStatisticView) {
            view.showMonth()
        }
    }

    inner class Show90DaysCommand : ViewCommand<DetailStatisticView>("show90Days", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DetailStatisticView) {
            view.show90Days()
        }
    }

    inner class ShowHandSetCommand : ViewCommand<DetailStatisticView>("showHandSet", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DetailStatisticView) {
            view.showHandSet()
        }
    }

    /**
     * items is kept as a property so a replay after attach uses the list from the original call.
     */
    inner class ShowExercisesCommand (val items : List<ExerciseWorkoutWithApproaches>) : ViewCommand<DetailStatisticView>("showExercises", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DetailStatisticView) {
            view.showExercises(items)
        }
    }

    inner class ShowEmptyViewCommand : ViewCommand<DetailStatisticView>("showEmptyView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DetailStatisticView) {
            view.showEmptyView()
        }
    }

    inner class ShowProgressBarCommand : ViewCommand<DetailStatisticView>("showProgressBar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DetailStatisticView) {
            view.showProgressBar()
        }
    }

    inner class HideProgressBarCommand : ViewCommand<DetailStatisticView>("hideProgressBar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DetailStatisticView) {
            view.hideProgressBar()
        }
    }

    /**
     * Both arguments are held for replay; message is Any?, so a null message passes through to the
     * view unchanged.
     */
    inner class ShowErrorDialogCommand (
        val message: Any?,
        val listener: (dialog: DialogInterface, which: Int) -> Unit
    ) : ViewCommand<DetailStatisticView>("showErrorDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DetailStatisticView) {
            view.showErrorDialog(message, listener)
        }
    }

    inner class ShowSuccessDialogCommand (val message: Any?) : ViewCommand<DetailStatisticView>("showSuccessDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DetailStatisticView) {
            view.showSuccessDialog(message)
        }
    }

    inner class ShowSnackBarMessageCommand (val message: Any?) : ViewCommand<DetailStatisticView>("showSnackBarMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DetailStatisticView) {
            view.showSnackBarMessage(message)
        }
    }

    /**
     * It takes no arguments, so every replay is identical; the one-execution strategy means it
     * fires once per queued call, not on every attach.
     */
    inner class SessionExpiredCommand : ViewCommand<DetailStatisticView>("sessionExpired", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DetailStatisticView) {
            view.sessionExpired()
        }
    }

}
