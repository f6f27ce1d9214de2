/*
 * Relays history screen commands from a presenter to whatever views are attached, using the same
 * record, deliver and release sequence in every method. Each call becomes a command object that
 * captures its arguments, is handed to viewCommands, and is executed on every attached view. If
 * nothing is attached, the command waits and is executed on the next attach, then forgotten. A
 * later attach does not see it again.
 */
package ru.pellaria.view

import android.content.DialogInterface
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.pellaria.roomdb.entity.workout.Workout

/**
 * The presenter does not hold views directly. It calls this object, which owns the command queue
 * and the list of attached views inherited from MvpViewState.
 */
class `HistoryView$$State` : MvpViewState<HistoryView>(), HistoryView {
	override fun showWeek() {
		val partialViewCommand = ShowWeekCommand()
		// Queued before the view check, so a period switch issued while the screen is detached is
		// not lost.
		viewCommands.beforeApply(partialViewCommand)
		// Leaving early also skips afterApply, which keeps the command queued for the next view to
		// attach.
		if (hasNotView()){
			return
		}

		for ( view in views) {
			view.showWeek()
		}

		// Removes the just-executed command from viewCommands. Without this step it would run
		// again each time a view reattaches.
		viewCommands.afterApply(partialViewCommand)
	}

	/**
	 * Takes no arguments, so replaying it needs only the tag and the strategy passed to
	 * ViewCommand.
	 */
	inner class ShowWeekCommand : ViewCommand<HistoryView>("showWeek", OneExecutionStateStrategy::class.java){
		override fun apply(view: HistoryView) {
			view.showWeek()
		}
	}

	override fun showMonth() {
		val partialViewCommand = ShowMonthCommand()
		viewCommands.beforeApply(partialViewCommand)
		if (hasNotView()){
			return
		}

		for ( view in views) {
			view.showMonth()
		}

		viewCommands.afterApply(partialViewCommand)
	}

	inner class ShowMonthCommand : ViewCommand<HistoryView>("showMonth", OneExecutionStateStrategy::class.java){
		override fun apply(view: HistoryView) {
			view.showMonth()
		}
	}

	override fun show90Days() {
		val partialViewCommand = Show90DaysCommand()
		viewCommands.beforeApply(partialViewCommand)
		if (hasNotView()){
			return
		}

		for ( view in views) {
			view.show90Days()
		}

		viewCommands.afterApply(partialViewCommand)
	}

	inner class Show90DaysCommand : ViewCommand<HistoryView>("show90Days", OneExecutionStateStrategy::class.java){
		override fun apply(view: HistoryView) {
			view.show90Days()
		}
	}

	override fun showHandSet() {
		val partialViewCommand = ShowHandSetCommand()
		viewCommands.beforeApply(partialViewCommand)
		if (hasNotView()){
			return
		}

		for ( view in views) {
			view.showHandSet()
		}

		viewCommands.afterApply(partialViewCommand)
	}

	inner class ShowHandSetCommand : ViewCommand<HistoryView>("showHandSet", OneExecutionStateStrategy::class.java){
		override fun apply(view: HistoryView) {
			view.showHandSet()
		}
	}

	override fun showTrainings(items: List<Workout>) {
		// The command holds the same list reference, so any change made to that list before a
		// delayed replay is what the view receives.
		val partialViewCommand = ShowTrainingsCommand(items)
		viewCommands.beforeApply(partialViewCommand)
		if (hasNotView()){
			return
		}

		for ( view in views) {
			view.showTrainings(items)
		}

		viewCommands.afterApply(partialViewCommand)
	}

	/**
	 * Stores the workouts for replay. An empty list is passed through unchanged, since nothing
	 * here chooses between this and showEmptyView.
	 */
	inner class ShowTrainingsCommand(val items: List<Workout>) : ViewCommand<HistoryView>("showTrainings", OneExecutionStateStrategy::class.java){
		override fun apply(view: HistoryView) {
			view.showTrainings(items)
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

	inner class ShowEmptyViewCommand : ViewCommand<HistoryView>("showEmptyView", OneExecutionStateStrategy::class.java){
		override fun apply(view: HistoryView) {
			view.showEmptyView()
		}
	}

	override fun navigateInfoActivity(item: Workout) {
		// Navigation is queued like any other command. If the screen is detached when this is
		// called, it navigates on the next attach instead.
		val partialViewCommand = NavigateInfoActivityCommand(item)
		viewCommands.beforeApply(partialViewCommand)
		if (hasNotView()){
			return
		}

		for ( view in views) {
			view.navigateInfoActivity(item)
		}

		viewCommands.afterApply(partialViewCommand)
	}

	/**
	 * Keeps the chosen Workout, so the navigation target survives until a view is attached.
	 */
	inner class NavigateInfoActivityCommand(val item: Workout) : ViewCommand<HistoryView>("navigateInfoActivity", OneExecutionStateStrategy::class.java){
		override fun apply(view: HistoryView) {
			view.navigateInfoActivity(item)
		}
	}

	/**
	 * newWorkout and useWorkout take no arguments, so all the view receives is the call itself.
	 */
	override fun newWorkout() {
		val partialViewCommand = NewWorkoutCommand()
		viewCommands.beforeApply(partialViewCommand)
		if (hasNotView()){
			return
		}

		for ( view in views) {
			view.newWorkout()
		}

		viewCommands.afterApply(partialViewCommand)
	}

	inner class NewWorkoutCommand : ViewCommand<HistoryView>("newWorkout", OneExecutionStateStrategy::class.java){
		override fun apply(view: HistoryView) {
			view.newWorkout()
		}
	}

	override fun useWorkout() {
		val partialViewCommand = UseWorkoutCommand()
		viewCommands.beforeApply(partialViewCommand)
		if (hasNotView()){
			return
		}

		for ( view in views) {
			view.useWorkout()
		}

		viewCommands.afterApply(partialViewCommand)
	}

	inner class UseWorkoutCommand : ViewCommand<HistoryView>("useWorkout", OneExecutionStateStrategy::class.java){
		override fun apply(view: HistoryView) {
			view.useWorkout()
		}
	}

	/**
	 * The progress bar pair is queued independently. If both are called while detached, both run
	 * on attach in the order they were queued.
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

	inner class ShowProgressBarCommand : ViewCommand<HistoryView>("showProgressBar", OneExecutionStateStrategy::class.java){
		override fun apply(view: HistoryView) {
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

	inner class HideProgressBarCommand : ViewCommand<HistoryView>("hideProgressBar", OneExecutionStateStrategy::class.java){
		override fun apply(view: HistoryView) {
			view.hideProgressBar()
		}
	}

	override fun showErrorDialog(message: Any?, listener: (DialogInterface, Int) -> Unit) {
		// The message is typed Any? and passed on untouched. How it is read, and what a null
		// means, is left to the view.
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

	/**
	 * Keeps both the message and the listener, so the dialog a late-attaching view shows reports
	 * back to the same callback.
	 */
	inner class ShowErrorDialogCommand(val message: Any?, val listener: (DialogInterface, Int) -> Unit) : ViewCommand<HistoryView>("showErrorDialog", OneExecutionStateStrategy::class.java){
		override fun apply(view: HistoryView) {
			view.showErrorDialog(message, listener)
		}
	}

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

	inner class ShowSuccessDialogCommand(val message: Any?) : ViewCommand<HistoryView>("showSuccessDialog", OneExecutionStateStrategy::class.java){
		override fun apply(view: HistoryView) {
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

	inner class ShowSnackBarMessageCommand(val message: Any?) : ViewCommand<HistoryView>("showSnackBarMessage", OneExecutionStateStrategy::class.java){
		override fun apply(view: HistoryView) {
			view.showSnackBarMessage(message)
		}
	}

	override fun sessionExpired() {
		// Session expiry follows the same rules as every other command here, so it is not kept
		// once it has run on the attached views.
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

	inner class SessionExpiredCommand : ViewCommand<HistoryView>("sessionExpired", OneExecutionStateStrategy::class.java){
		override fun apply(view: HistoryView) {
			view.sessionExpired()
		}
	}

}
