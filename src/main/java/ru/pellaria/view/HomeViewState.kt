/*
 * Forwards home screen commands from a presenter to the attached views and buffers them while none
 * is attached. Each method builds a ViewCommand holding its arguments and registers it with
 * viewCommands. It returns early if no view is present; otherwise it calls every view, then has
 * viewCommands release the command. A call is therefore executed either now or on the next attach,
 * and is not replayed after that.
 */
package ru.pellaria.view

import android.content.DialogInterface
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.pellaria.roomdb.entity.relation.WorkoutWithExercises

class `HomeView$$State` : MvpViewState<HomeView>(), HomeView {
	override fun showTrainings(items: List<WorkoutWithExercises>) {
		val partialViewCommand = ShowTrainingsCommand(items)
		// Must run before the no-view check. Without that order, training lists loaded while the
		// screen is detached would never appear.
		viewCommands.beforeApply(partialViewCommand)
		// Returning here is the buffering case: the command stays queued because afterApply is
		// never reached.
		if (hasNotView()){
			return
		}

		for ( view in views) {
			view.showTrainings(items )
		}

		// Releases the command once all attached views have shown the list.
		viewCommands.afterApply(partialViewCommand)
	}

	/**
	 * Holds the list for replay. It is the same instance the presenter passed, not a copy.
	 */
	inner class ShowTrainingsCommand(val items: List<WorkoutWithExercises>) : ViewCommand<HomeView>("showTrainings", OneExecutionStateStrategy::class.java){
		override fun apply(view: HomeView) {
			view.showTrainings(items )
		}
	}

	override fun showEmptyView() {
		val partialViewCommand = ShowEmptyViewCommand()
		viewCommands.beforeApply(partialViewCommand)
		if (hasNotView()){
			return
		}

		for ( view in views) {
			view.showEmptyView()
		}

		viewCommands.afterApply(partialViewCommand)
	}

	inner class ShowEmptyViewCommand : ViewCommand<HomeView>("showEmptyView", OneExecutionStateStrategy::class.java){
		override fun apply(view: HomeView) {
			view.showEmptyView()
		}
	}

	override fun navigateInfoActivity(exercises: WorkoutWithExercises) {
		// Queues navigation to the workout's details, so a detached screen still navigates when it
		// returns.
		val partialViewCommand = NavigateInfoActivityCommand(exercises)
		viewCommands.beforeApply(partialViewCommand)
		if (hasNotView()){
			return
		}

		for ( view in views) {
			view.navigateInfoActivity(exercises )
		}

		viewCommands.afterApply(partialViewCommand)
	}

	/**
	 * Keeps the whole WorkoutWithExercises, so on replay the view receives the workout and its
	 * exercises together.
	 */
	inner class NavigateInfoActivityCommand(val item: WorkoutWithExercises) : ViewCommand<HomeView>("navigateInfoActivity", OneExecutionStateStrategy::class.java){
		override fun apply(view: HomeView) {
			view.navigateInfoActivity(item )
		}
	}

	/**
	 * The progress bar commands come from BaseView and follow the same buffering rules on the home
	 * screen.
	 */
	override fun showProgressBar() {
		val partialViewCommand = ShowProgressBarCommand()
		viewCommands.beforeApply(partialViewCommand)
		if (hasNotView()){
			return
		}

		for ( view in views) {
			view.showProgressBar()
		}

		viewCommands.afterApply(partialViewCommand)
	}

	inner class ShowProgressBarCommand : ViewCommand<HomeView>("showProgressBar", OneExecutionStateStrategy::class.java){
		override fun apply(view: HomeView) {
			view.showProgressBar()
		}
	}

	override fun hideProgressBar() {
		val partialViewCommand = HideProgressBarCommand()
		viewCommands.beforeApply(partialViewCommand)
		if (hasNotView()){
			return
		}

		for ( view in views) {
			view.hideProgressBar()
		}

		viewCommands.afterApply(partialViewCommand)
	}

	inner class HideProgressBarCommand : ViewCommand<HomeView>("hideProgressBar", OneExecutionStateStrategy::class.java){
		override fun apply(view: HomeView) {
			view.hideProgressBar()
		}
	}

	override fun showErrorDialog(message: Any?, listener: (DialogInterface, Int) -> Unit) {
		// The listener travels inside the command, so a dialog shown after a late attach still
		// reports back to the presenter's callback.
		val partialViewCommand = ShowErrorDialogCommand(message, listener)
		viewCommands.beforeApply(partialViewCommand)
		if (hasNotView()){
			return
		}

		for ( view in views) {
			view.showErrorDialog(message, listener )
		}

		viewCommands.afterApply(partialViewCommand)
	}

	inner class ShowErrorDialogCommand(val message: Any?, val listener: (DialogInterface, Int) -> Unit) : ViewCommand<HomeView>("showErrorDialog", OneExecutionStateStrategy::class.java){
		override fun apply(view: HomeView) {
			view.showErrorDialog(message, listener)
		}
	}

	/**
	 * Success dialogs and snackbar messages take an untyped message, which this class passes along
	 * without inspecting it.
	 */
	override fun showSuccessDialog(message: Any?) {
		val partialViewCommand = ShowSuccessDialogCommand(message)
		viewCommands.beforeApply(partialViewCommand)
		if (hasNotView()){
			return
		}

		for ( view in views) {
			view.showSuccessDialog(message)
		}

		viewCommands.afterApply(partialViewCommand)
	}

	inner class ShowSuccessDialogCommand(val message: Any?) : ViewCommand<HomeView>("showSuccessDialog", OneExecutionStateStrategy::class.java){
		override fun apply(view: HomeView) {
			view.showSuccessDialog(message)
		}
	}

	override fun showSnackBarMessage(message: Any?) {
		val partialViewCommand = ShowSnackBarMessageCommand(message)
		viewCommands.beforeApply(partialViewCommand)
		if (hasNotView()){
			return
		}

		for ( view in views) {
			view.showSnackBarMessage(message)
		}

		viewCommands.afterApply(partialViewCommand)
	}

	inner class ShowSnackBarMessageCommand(val message: Any?) : ViewCommand<HomeView>("showSnackBarMessage", OneExecutionStateStrategy::class.java){
		override fun apply(view: HomeView) {
			view.showSnackBarMessage(message)
		}
	}

	/**
	 * Like every command here, a session expiry queued while detached runs on the next attach and
	 * is then discarded.
	 */
	override fun sessionExpired() {
		val partialViewCommand = SessionExpiredCommand()
		viewCommands.beforeApply(partialViewCommand)
		if (hasNotView()){
			return
		}

		for ( view in views) {
			view.sessionExpired()
		}

		viewCommands.afterApply(partialViewCommand)
	}

	inner class SessionExpiredCommand : ViewCommand<HomeView>("sessionExpired", OneExecutionStateStrategy::class.java){
		override fun apply(view: HomeView) {
			view.sessionExpired()
		}
	}

}
