/*
 * Queues or forwards every DictionaryView call so presenters need not know whether a screen is
 * attached. Each override builds an inner ViewCommand holding its arguments and registers it with
 * viewCommands.beforeApply. When views are attached, it then calls the same method on each of them
 * and passes the command to afterApply. OneExecutionStateStrategy makes a live call disappear from
 * the queue after delivery. A call made with no view attached waits and is applied once to the
 * next view that attaches.
 */
package ru.pellaria.view

import android.content.DialogInterface
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.pellaria.roomdb.entity.program.relation.ProgramWithTemplates

class `DictionaryView$$State`: MvpViewState<DictionaryView>(), DictionaryView{
    override fun showPrograms(program: List<ProgramWithTemplates>) {

        // The command holds the same list reference the presenter passed; nothing is copied.
        val command = ShowProgramsCommand(program)
        // Registering the command first is what lets a detached call survive until a view
        // attaches.
        viewCommands.beforeApply(command)

        // The early return skips afterApply, so the command stays queued for replay.
        if(hasNotView()) { return }
        for(view in views) {
            view.showPrograms(program)
        }
        // This is reached only after delivery, and it removes the command so a reattached view
        // does not see the programs again.
        viewCommands.afterApply(command)
    }

    inner class ShowProgramsCommand(val program: List<ProgramWithTemplates>) : ViewCommand<DictionaryView>("showPrograms", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DictionaryView) {
            view.showPrograms(program)
        }
    }

    /**
     * flag is a Long passed through untouched; what it means is left to the view.
     */
    override fun savePrograms(flag: Long) {

        val command = SaveProgramsCommand(flag)
        viewCommands.beforeApply(command)

        if(hasNotView()) { return }
        for(view in views) {
            view.savePrograms(flag)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Keeping flag as a field lets a queued savePrograms reach a later view with the value it was
     * called with.
     */
    inner class SaveProgramsCommand(val flag: Long) : ViewCommand<DictionaryView>("savePrograms", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DictionaryView) {
            view.savePrograms(flag)
        }
    }

    /**
     * The item click also travels as a one-shot command. A click forwarded while no view is
     * attached reaches the next attached view exactly once.
     */
    override fun onItemClick(exercise: ProgramWithTemplates) {

        val command = OnItemClickCommand(exercise)
        viewCommands.beforeApply(command)

        if(hasNotView()) { return }
        for(view in views) {
            view.onItemClick(exercise)
        }
        viewCommands.afterApply(command)
    }

    inner class OnItemClickCommand(val exercise: ProgramWithTemplates) : ViewCommand<DictionaryView>("onItemClick", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DictionaryView) {
            view.onItemClick(exercise)
        }
    }

    /**
     * If show and hide are both queued while detached, they replay in call order, so the last call
     * decides whether the bar ends up visible.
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

    inner class ShowProgressBarCommand : ViewCommand<DictionaryView>("showProgressBar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DictionaryView) {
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

    inner class HideProgressBarCommand : ViewCommand<DictionaryView>("hideProgressBar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DictionaryView) {
            view.hideProgressBar()
        }
    }

    /**
     * The listener is captured with the message, so a replayed error dialog calls back into the
     * same lambda.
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

    inner class ShowErrorDialogCommand(val message: Any?, val listener: (DialogInterface, Int) -> Unit) : ViewCommand<DictionaryView>("showErrorDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DictionaryView) {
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

    inner class ShowSuccessDialogCommand(val message: Any?) : ViewCommand<DictionaryView>("showSuccessDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DictionaryView) {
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

    inner class ShowSnackBarMessageCommand(val message: Any?) : ViewCommand<DictionaryView>("showSnackBarMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DictionaryView) {
            view.showSnackBarMessage(message)
        }
    }

    /**
     * This follows the same path as every other call: it is queued if no view is attached,
     * otherwise delivered to each view and then cleared.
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

    inner class SessionExpiredCommand : ViewCommand<DictionaryView>("sessionExpired", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DictionaryView) {
            view.sessionExpired()
        }
    }
}
