/*
 * Buffers and forwards every TrainingView call so a presenter can address the screen whether or
 * not one is attached. Each override wraps its arguments in a matching ViewCommand, registers it
 * with the shared viewCommands queue, then delivers the call to each attached view and lets the
 * queue run its after-apply step. Every command uses OneExecutionStateStrategy. Under Moxy, a
 * command issued while no view is attached waits in the queue and is played once to the next view
 * that attaches. A command that has been delivered is not replayed when the screen is recreated.
 */
package ru.pellaria.view

import android.content.DialogInterface
import android.widget.Button
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.pellaria.roomdb.entity.relation.TemplateWithExercises

/**
 * Implements TrainingView itself so the presenter can hold this object as its view, while the
 * views set inherited from MvpViewState tracks the real views currently attached.
 */
class `TrainingView$$State` : MvpViewState<TrainingView>(), TrainingView {

    /**
     * Every override below follows this pattern. beforeApply lets the strategy queue the command
     * first, so it is kept even when the early return fires. afterApply runs only after views
     * received the call, and under a one-execution strategy that removes the command so it is not
     * delivered a second time.
     */
    override fun sessionExpired() {
        val command = SessionExpiredCommand()
        viewCommands.beforeApply(command)

        // With no attached view the method stops here, and the queued command is delivered later
        // by the queue rather than by this method.
        if (hasNotView()) {
            return
        }

        // Attached views get the call directly here, not through the command's apply.
        for(view: TrainingView in views){
            view.sessionExpired()
        }

        viewCommands.afterApply(command)
    }

    override fun showSnackBarMessage(message: Any?) {
        val command = ShowSnackBarMessageCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for(view: TrainingView in views){
            view.showSnackBarMessage(message)
        }

        viewCommands.afterApply(command)
    }

    override fun showSuccessDialog(message: Any?) {
        val command = ShowSuccessDialogCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for(view: TrainingView in views){
            view.showSuccessDialog(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The listener lambda is stored in the command unchanged, so a queued error dialog keeps
     * referencing it until it is delivered.
     */
    override fun showErrorDialog(message: Any?, listener: (DialogInterface, Int) -> Unit) {
        val command = ShowErrorDialogCommand(message, listener)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for(view: TrainingView in views){
            view.showErrorDialog(message, listener)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Hide and show progress are separate one-shot commands, so if both are queued while detached,
     * both play in the order issued on attach and the later one decides the final state.
     */
    override fun hideProgressBar() {
        val command = HideProgressBarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for(view: TrainingView in views){
            view.hideProgressBar()
        }

        viewCommands.afterApply(command)
    }

    override fun showProgressBar() {
        val command = ShowProgressBarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for(view: TrainingView in views){
            view.showProgressBar()
        }

        viewCommands.afterApply(command)
    }

    override fun chooseTraining() {
        val command = ChooseTrainingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for(view: TrainingView in views){
            view.chooseTraining()
        }

        viewCommands.afterApply(command)
    }

    override fun finishEdit() {
        val command = FinishEditCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for(view: TrainingView in views){
            view.finishEdit()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The Button instance is held in the command. If the command is queued while detached, it is
     * applied to whichever view attaches next, which may not be the screen instance that owned
     * that button.
     */
    override fun setIconToBtn(button: Button) {
        val command = SetIconToBtnCommand(button)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for(view: TrainingView in views){
            view.setIconToBtn(button)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The position is forwarded with no bounds check here, so a queued delete replays the index it
     * was issued with even if the list changed in the meantime.
     */
    override fun onItemDelete(position: Int) {
        val command = OnItemDeleteCommand(position)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for(view: TrainingView in views){
            view.onItemDelete(position)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The whole TemplateWithExercises item travels in the command, unlike startTraining and
     * createTemplate, which carry only a Long id.
     */
    override fun navigateInfoActivity(item: TemplateWithExercises) {
        val command = NavigateInfoActivityCommand(item)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for(view: TrainingView in views){
            view.navigateInfoActivity(item)
        }

        viewCommands.afterApply(command)
    }

    override fun startTraining(id: Long) {
        val command = StartTrainingCommand(id)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for(view: TrainingView in views){
            view.startTraining(id)
        }

        viewCommands.afterApply(command)
    }

    override fun createTemplate(id: Long) {
        val command = CreateTemplateCommand(id)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for(view: TrainingView in views){
            view.createTemplate(id)
        }

        viewCommands.afterApply(command)
    }

    /**
     * As with onItemDelete, the stored position is replayed exactly as issued.
     */
    override fun onItemClick(position: Int) {
        val command = OnItemClickCommand(position)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for(view: TrainingView in views){
            view.onItemClick(position)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Carries no data, and queued commands such as this one and showTemplates play in the order
     * they were issued.
     */
    override fun showEmptyView() {
        val command = ShowEmptyViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for(view: TrainingView in views){
            view.showEmptyView()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The command stores the same list reference the caller passed, with no copy made here.
     */
    override fun showTemplates(items: List<TemplateWithExercises>) {
        val command = ShowTemplatesCommand(items)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for(view: TrainingView in views){
            view.showTemplates(items)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Declared as an inner class so it belongs to this state instance. The string is the tag by
     * which the queue and strategy identify the command, and apply repeats the call when the queue
     * replays it to a newly attached view.
     */
    inner class SessionExpiredCommand : ViewCommand<TrainingView>("sessionExpired", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TrainingView) {
            view.sessionExpired()
        }
    }

    inner class ShowSnackBarMessageCommand(val message: Any?) : ViewCommand<TrainingView>("showSnackBarMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TrainingView) {
            view.showSnackBarMessage(message)
        }
    }

    inner class ShowSuccessDialogCommand(val message: Any?) : ViewCommand<TrainingView>("showSuccessDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TrainingView) {
            view.showSuccessDialog(message)
        }
    }

    inner class ShowErrorDialogCommand(val message: Any?, val listener: (DialogInterface, Int) -> Unit) : ViewCommand<TrainingView>("showErrorDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TrainingView) {
            view.showErrorDialog(message, listener)
        }
    }

    inner class HideProgressBarCommand : ViewCommand<TrainingView>("hideProgressBar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TrainingView) {
            view.hideProgressBar()
        }
    }

    inner class ShowProgressBarCommand : ViewCommand<TrainingView>("showProgressBar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TrainingView) {
            view.showProgressBar()
        }
    }

    inner class ChooseTrainingCommand : ViewCommand<TrainingView>("chooseTraining", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TrainingView) {
            view.chooseTraining()
        }
    }

    inner class FinishEditCommand : ViewCommand<TrainingView>("finishEdit", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TrainingView) {
            view.finishEdit()
        }
    }

    inner class SetIconToBtnCommand(val button: Button) : ViewCommand<TrainingView>("setIconToBtn", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TrainingView) {
            view.setIconToBtn(button)
        }
    }

    inner class OnItemDeleteCommand(val position: Int) : ViewCommand<TrainingView>("onItemDelete", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TrainingView) {
            view.onItemDelete(position)
        }
    }

    inner class NavigateInfoActivityCommand(val item: TemplateWithExercises) : ViewCommand<TrainingView>("navigateInfoActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TrainingView) {
            view.navigateInfoActivity(item)
        }
    }

    inner class StartTrainingCommand(val id: Long) : ViewCommand<TrainingView>("startTraining", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TrainingView) {
            view.startTraining(id)
        }
    }

    inner class CreateTemplateCommand(val id: Long) : ViewCommand<TrainingView>("createTemplate", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TrainingView) {
            view.createTemplate(id)
        }
    }

    inner class OnItemClickCommand(val position: Int) : ViewCommand<TrainingView>("onItemClick", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TrainingView) {
            view.onItemClick(position)
        }
    }

    inner class ShowEmptyViewCommand : ViewCommand<TrainingView>("showEmptyView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TrainingView) {
            view.showEmptyView()
        }
    }

    /**
     * Holds the list to hand to the view on replay; it is the same object the presenter passed to
     * showTemplates.
     */
    inner class ShowTemplatesCommand(val items: List<TemplateWithExercises>) : ViewCommand<TrainingView>("showTemplates", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TrainingView) {
            view.showTemplates(items)
        }
    }

}
