/*
 * Stands between a presenter and the graph screens attached to it. Each GraphView call is wrapped
 * in a ViewCommand, recorded in viewCommands, passed to every attached view, then released. Under
 * the one-execution strategy, a command issued while no view is attached stays queued. It is
 * applied when a view attaches and is then dropped, so calls are neither lost nor replayed on a
 * later attach. Every method keeps the same order: beforeApply, the no-view check, the loop over
 * views, afterApply.
 */
package ru.pellaria.view

import android.content.DialogInterface
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.pellaria.roomdb.entity.relation.ExerciseWorkoutWithApproaches

/**
 * Implements GraphView itself, so a presenter calls it as if it were the screen. The methods after
 * showEmptyView come from the BaseView parent interface.
 */
class `GraphView$$State` : MvpViewState<GraphView>(), GraphView {
	override fun showExercises(items: List<ExerciseWorkoutWithApproaches>) {
		val partialViewCommand = ShowExercisesCommand(items)
		// Recording happens before the no-view check, so the list still reaches a screen attached
		// later. The command keeps a reference to this same list, not a copy.
		viewCommands.beforeApply(partialViewCommand)
		// With no view attached the method stops here and skips afterApply, which is what leaves
		// the command waiting in the queue.
		if (hasNotView()){
			return
		}

		for (view in views ) {
			view.showExercises(items)
		}

		// Runs only after every attached view has executed the command. For this strategy it
		// removes the command, so it is not replayed on the next attach.
		viewCommands.afterApply(partialViewCommand)
	}

	/**
	 * Carries the arguments needed to replay the call later. The string is the command's tag, and
	 * the class tells viewCommands how to keep it.
	 */
	inner class ShowExercisesCommand(val items: List<ExerciseWorkoutWithApproaches>) : ViewCommand<GraphView>("showExercises", OneExecutionStateStrategy::class.java){
		override fun apply(view: GraphView) {
			view.showExercises(items )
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

	inner class ShowEmptyViewCommand : ViewCommand<GraphView>("showEmptyView", OneExecutionStateStrategy::class.java){
		override fun apply(view: GraphView) {
			view.showEmptyView()
		}
	}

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

	inner class ShowProgressBarCommand : ViewCommand<GraphView>("showProgressBar", OneExecutionStateStrategy::class.java){
		override fun apply(view: GraphView) {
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

	inner class HideProgressBarCommand : ViewCommand<GraphView>("hideProgressBar", OneExecutionStateStrategy::class.java){
		override fun apply(view: GraphView) {
			view.hideProgressBar()
		}
	}

	override fun showErrorDialog(message: Any?, listener: (DialogInterface, Int) -> Unit) {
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
	 * The listener lambda is stored as is, so a replay hands the view the same callback the
	 * presenter supplied.
	 */
	inner class ShowErrorDialogCommand(val message: Any?, val listener: (DialogInterface, Int) -> Unit) : ViewCommand<GraphView>("showErrorDialog", OneExecutionStateStrategy::class.java){
		override fun apply(view: GraphView) {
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

	inner class ShowSuccessDialogCommand(val message: Any?) : ViewCommand<GraphView>("showSuccessDialog", OneExecutionStateStrategy::class.java){
		override fun apply(view: GraphView) {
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

	inner class ShowSnackBarMessageCommand(val message: Any?) : ViewCommand<GraphView>("showSnackBarMessage", OneExecutionStateStrategy::class.java){
		override fun apply(view: GraphView) {
			view.showSnackBarMessage(message)
		}
	}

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

	inner class SessionExpiredCommand : ViewCommand<GraphView>("sessionExpired", OneExecutionStateStrategy::class.java){
		override fun apply(view: GraphView) {
			view.sessionExpired()
		}
	}

}
