/*
 * Implements TrainView by turning each call into a ViewCommand that goes through Moxy's queue
 * before reaching the attached views. The order inside every method matters. First, beforeApply
 * lets the one-execution strategy enqueue the command. If no view is attached, the method ends
 * with the command still pending. Otherwise the call goes straight to each view, and afterApply
 * then dequeues it. Pending commands reach a view attached later through their apply methods, once
 * each. Six methods come from BaseView and follow the same path.
 */
package ru.pellaria.view

import android.content.DialogInterface
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.pellaria.roomdb.entity.relation.ExerciseWorkoutWithApproaches

/**
 * Inherits viewCommands and views from MvpViewState; the methods below read views and push
 * commands through viewCommands.
 */
class `TrainView$$State` : MvpViewState<TrainView>(), TrainView {

	/**
	 * Stores the exercises with their approaches for replay; a null list stays null.
	 */
	inner class ShowExercisesCommand(val items: List<ExerciseWorkoutWithApproaches>?) : ViewCommand<TrainView>
	("showExercises", OneExecutionStateStrategy::class.java) {
		override fun apply(view: TrainView) {
			view.showExercises(items)
		}
	}

	/**
	 * If this is called before a view attaches, the list is shown on attach, once.
	 */
	override fun showExercises(items: List<ExerciseWorkoutWithApproaches>?) {
		val showExercisesCommand = ShowExercisesCommand(items)
		viewCommands.beforeApply(showExercisesCommand)

		// hasNotView is checked after enqueueing; reversing the two would drop calls made while
		// detached.
		if (hasNotView()) return

		for (view in views) {
			view.showExercises(items)
		}

		// Without this the command would stay queued and be replayed each time a view attaches
		// again.
		viewCommands.afterApply(showExercisesCommand)
	}

	inner class ShowEmptyViewCommand : ViewCommand<TrainView>
	("showEmptyView", OneExecutionStateStrategy::class.java) {
		override fun apply(view: TrainView) {
			view.showEmptyView()
		}
	}

	override fun showEmptyView() {
		val showEmptyViewCommand = ShowEmptyViewCommand()
		viewCommands.beforeApply(showEmptyViewCommand)

		if (hasNotView()) return

		for (view in views) {
			view.showEmptyView()
		}

		viewCommands.afterApply(showEmptyViewCommand)
	}

	/**
	 * Closing the screen is queued too, so a finish requested while detached still happens once a
	 * view attaches.
	 */
	inner class FinishCommand : ViewCommand<TrainView>
	("finish", OneExecutionStateStrategy::class.java) {
		override fun apply(view: TrainView) {
			view.finish()
		}
	}

	override fun finish() {
		val finishCommand = FinishCommand()
		viewCommands.beforeApply(finishCommand)

		if (hasNotView()) return

		for (view in views) {
			view.finish()
		}

		viewCommands.afterApply(finishCommand)
	}

	/**
	 * The code string is stored and handed back unchanged on replay.
	 */
	inner class OnInfoClickCommand(val code: String) : ViewCommand<TrainView>
	("onInfoClick", OneExecutionStateStrategy::class.java) {
		override fun apply(view: TrainView) {
			view.onInfoClick(code)
		}
	}

	override fun onInfoClick(code: String) {
		val onInfoClickCommand = OnInfoClickCommand(code)
		viewCommands.beforeApply(onInfoClickCommand)

		if (hasNotView()) return

		for (view in views) {
			view.onInfoClick(code)
		}

		viewCommands.afterApply(onInfoClickCommand)
	}

	/**
	 * Item and position travel together, so a replay opens the detail for the same entry and
	 * index.
	 */
	inner class ShowDetailFragmentCommand(val item: ExerciseWorkoutWithApproaches, val position: Int) :
	ViewCommand<TrainView>
	("showDetailFragment", OneExecutionStateStrategy::class.java) {
		override fun apply(view: TrainView) {
			view.showDetailFragment(item, position)
		}
	}

	override fun showDetailFragment(item: ExerciseWorkoutWithApproaches, position: Int) {
		val showDetailFragmentCommand = ShowDetailFragmentCommand(item, position)
		viewCommands.beforeApply(showDetailFragmentCommand)

		if (hasNotView()) return

		for (view in views) {
			view.showDetailFragment(item, position)
		}

		viewCommands.afterApply(showDetailFragmentCommand)
	}
	/**
	 * The command keeps superId so that a transfer requested while detached still goes through on
	 * attach.
	 */
	inner class TransferToExercisesCommand(val superId: Long) : ViewCommand<TrainView>
	("transferToExercises", OneExecutionStateStrategy::class.java) {
		override fun apply(view: TrainView) {
			view.transferToExercises(superId)
		}
	}

	override fun transferToExercises(superId: Long) {
		val transferToExercisesCommand = TransferToExercisesCommand(superId)
		viewCommands.beforeApply(transferToExercisesCommand)

		if (hasNotView()) return

		for (view in views) {
			view.transferToExercises(superId)
		}

		viewCommands.afterApply(transferToExercisesCommand)
	}

	/**
	 * These are BaseView's progress commands; show and hide queue as separate entries, so a replay
	 * keeps their call order.
	 */
	inner class ShowProgressBarCommand : ViewCommand<TrainView>
	("showProgressBar", OneExecutionStateStrategy::class.java) {
		override fun apply(view: TrainView) {
			view.showProgressBar()
		}
	}

	override fun showProgressBar() {
		val showProgressBarCommand = ShowProgressBarCommand()
		viewCommands.beforeApply(showProgressBarCommand)

		if (hasNotView()) return

		for (view in views) {
			view.showProgressBar()
		}

		viewCommands.afterApply(showProgressBarCommand)
	}

	inner class HideProgressBarCommand : ViewCommand<TrainView>
	("hideProgressBar", OneExecutionStateStrategy::class.java) {
		override fun apply(view: TrainView) {
			view.hideProgressBar()
		}
	}

	override fun hideProgressBar() {
		val hideProgressBarCommand = HideProgressBarCommand()
		viewCommands.beforeApply(hideProgressBarCommand)

		if (hasNotView()) return

		for (view in views) {
			view.hideProgressBar()
		}

		viewCommands.afterApply(hideProgressBarCommand)
	}

	/**
	 * The listener travels with the command, so a dialog replayed on a new view still reports
	 * clicks to the same lambda.
	 */
	inner class ShowErrorDialogCommand(val message: Any?, val listener: (DialogInterface, Int) -> Unit) : ViewCommand<TrainView>
	("showErrorDialog", OneExecutionStateStrategy::class.java) {
		override fun apply(view: TrainView) {
			view.showErrorDialog(message, listener)
		}
	}

	override fun showErrorDialog(message: Any?, listener: (DialogInterface, Int) -> Unit) {
		val showErrorDialogCommand = ShowErrorDialogCommand(message, listener)
		viewCommands.beforeApply(showErrorDialogCommand)

		if (hasNotView()) return

		for (view in views) {
			view.showErrorDialog(message, listener)
		}

		viewCommands.afterApply(showErrorDialogCommand)
	}

	/**
	 * The message is Any? and is passed on without checks.
	 */
	inner class ShowSuccessDialogCommand(val message: Any?) : ViewCommand<TrainView>
	("showSuccessDialog", OneExecutionStateStrategy::class.java) {
		override fun apply(view: TrainView) {
			view.showSuccessDialog(message)
		}
	}

	override fun showSuccessDialog(message: Any?) {
		val showSuccessDialogCommand = ShowSuccessDialogCommand(message)
		viewCommands.beforeApply(showSuccessDialogCommand)

		if (hasNotView()) return

		for (view in views) {
			view.showSuccessDialog(message)
		}

		viewCommands.afterApply(showSuccessDialogCommand)
	}

	/**
	 * Handled the same way as the dialog messages.
	 */
	inner class ShowSnackBarMessageCommand(val message: Any?) : ViewCommand<TrainView>
	("showSnackBarMessage", OneExecutionStateStrategy::class.java) {
		override fun apply(view: TrainView) {
			view.showSnackBarMessage(message)
		}
	}

	override fun showSnackBarMessage(message: Any?) {
		val showSnackBarMessageCommand = ShowSnackBarMessageCommand(message)
		viewCommands.beforeApply(showSnackBarMessageCommand)

		if (hasNotView()) return

		for (view in views) {
			view.showSnackBarMessage(message)
		}

		viewCommands.afterApply(showSnackBarMessageCommand)
	}

	inner class SessionExpiredCommand : ViewCommand<TrainView>
	("sessionExpired", OneExecutionStateStrategy::class.java) {
		override fun apply(view: TrainView) {
			view.sessionExpired()
		}
	}

	/**
	 * An expired session reported while detached is delivered once when a view attaches, then
	 * removed from the queue.
	 */
	override fun sessionExpired() {
		val sessionExpiredCommand = SessionExpiredCommand()
		viewCommands.beforeApply(sessionExpiredCommand)

		if (hasNotView()) return

		for (view in views) {
			view.sessionExpired()
		}

		// Final dequeue; every method in this class ends this way when a view was present.
		viewCommands.afterApply(sessionExpiredCommand)
	}

}
