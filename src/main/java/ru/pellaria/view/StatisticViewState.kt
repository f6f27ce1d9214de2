/*
 * Implements StatisticView by wrapping each call in a ViewCommand and routing it through Moxy's
 * command queue before passing it to every attached view. Each method builds its command and lets
 * the one-execution strategy enqueue it. If no view is attached, the method returns early.
 * Otherwise it calls the view method directly on each view and then dequeues the command. A
 * command still in the queue is replayed through its apply method when a view attaches, so the
 * presenter may call these methods while the screen is detached.
 */
package ru.pellaria.view

import android.content.DialogInterface
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.pellaria.roomdb.entity.relation.WorkoutWithExercises
import ru.pellaria.roomdb.entity.workout.ExerciseWorkout

/**
 * Shared state comes from MvpViewState: viewCommands holds pending commands and views holds the
 * currently attached views.
 */
class `StatisticView$$State` : MvpViewState<StatisticView>(), StatisticView {

	/**
	 * Holds the list so that a replay hands the view the same argument, null included.
	 */
	inner class ShowExercisesCommand(val items: List<ExerciseWorkout>?) : ViewCommand<StatisticView>
	("showExercises", OneExecutionStateStrategy::class.java) {
		/**
		 * Used when a queued command is replayed to a view that attaches later; live calls skip it
		 * and go to the views directly.
		 */
		override fun apply(view: StatisticView) {
			view.showExercises(items)
		}
	}

	override fun showExercises(items: List<ExerciseWorkout>?) {
		val showExercisesCommand = ShowExercisesCommand(items)
		// This must come before the view check, because it is what keeps the command queued when
		// nobody is attached.
		viewCommands.beforeApply(showExercisesCommand)

		// With no view, returning here leaves the command queued and skips afterApply, so the call
		// is replayed on attach.
		if (hasNotView()) return

		for (view in views) {
			view.showExercises(items)
		}

		// Removes the command now that the views have it, so the next attach does not show it
		// again.
		viewCommands.afterApply(showExercisesCommand)
	}

	inner class ShowEmptyViewCommand : ViewCommand<StatisticView>
	("showEmptyView", OneExecutionStateStrategy::class.java) {
		override fun apply(view: StatisticView) {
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
	 * This is separate from showEmptyView: the two commands are queued independently, so both can
	 * be pending at once.
	 */
	inner class ShowEmptyPagerCommand : ViewCommand<StatisticView>
	("showEmptyPager", OneExecutionStateStrategy::class.java) {
		override fun apply(view: StatisticView) {
			view.showEmptyPager()
		}
	}

	override fun showEmptyPager() {
		val showEmptyPagerCommand = ShowEmptyPagerCommand()
		viewCommands.beforeApply(showEmptyPagerCommand)

		if (hasNotView()) return

		for (view in views) {
			view.showEmptyPager()
		}

		viewCommands.afterApply(showEmptyPagerCommand)
	}

	/**
	 * Both navigation arguments may be null and reach the view exactly as received.
	 */
	inner class NavigateTrainingStatisticCommand(val muscleGroup: String?, val name: String?) :
	ViewCommand<StatisticView>
	("navigateTrainingStatistic", OneExecutionStateStrategy::class.java) {
		override fun apply(view: StatisticView) {
			view.navigateTrainingStatistic(muscleGroup, name)
		}
	}

	/**
	 * Queued like the others, so a navigation requested while detached runs once when a view
	 * attaches, not on every later attach.
	 */
	override fun navigateTrainingStatistic(muscleGroup: String?, name: String?) {
		val navigateTrainingStatisticCommand = NavigateTrainingStatisticCommand(muscleGroup, name)
		viewCommands.beforeApply(navigateTrainingStatisticCommand)

		if (hasNotView()) return

		for (view in views) {
			view.navigateTrainingStatistic(muscleGroup, name)
		}

		viewCommands.afterApply(navigateTrainingStatisticCommand)
	}

	inner class ShowTrainingsCommand(val items: List<WorkoutWithExercises>?) : ViewCommand<StatisticView>
	("showTrainings", OneExecutionStateStrategy::class.java) {
		override fun apply(view: StatisticView) {
			view.showTrainings(items)
		}
	}

	override fun showTrainings(items: List<WorkoutWithExercises>?) {
		val showTrainingsCommand = ShowTrainingsCommand(items)
		viewCommands.beforeApply(showTrainingsCommand)

		if (hasNotView()) return

		for (view in views) {
			view.showTrainings(items)
		}

		viewCommands.afterApply(showTrainingsCommand)
	}

	/**
	 * Progress commands come from BaseView; show and hide are separate queue entries, so a replay
	 * runs them in call order.
	 */
	inner class ShowProgressBarCommand : ViewCommand<StatisticView>
	("showProgressBar", OneExecutionStateStrategy::class.java) {
		override fun apply(view: StatisticView) {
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

	inner class HideProgressBarCommand : ViewCommand<StatisticView>
	("hideProgressBar", OneExecutionStateStrategy::class.java) {
		override fun apply(view: StatisticView) {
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
	 * Keeps the listener lambda with the message, so a replayed dialog still calls the caller's
	 * handler.
	 */
	inner class ShowErrorDialogCommand(val message: Any?, val listener: (DialogInterface, Int) -> Unit) : ViewCommand<StatisticView>
	("showErrorDialog", OneExecutionStateStrategy::class.java) {
		override fun apply(view: StatisticView) {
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
	 * The message is typed Any? and forwarded untouched; interpreting it is left to the view.
	 */
	inner class ShowSuccessDialogCommand(val message: Any?) : ViewCommand<StatisticView>
	("showSuccessDialog", OneExecutionStateStrategy::class.java) {
		override fun apply(view: StatisticView) {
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

	inner class ShowSnackBarMessageCommand(val message: Any?) : ViewCommand<StatisticView>
	("showSnackBarMessage", OneExecutionStateStrategy::class.java) {
		override fun apply(view: StatisticView) {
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

	/**
	 * Takes no arguments; a session expiry reported while detached is still delivered once on
	 * attach.
	 */
	inner class SessionExpiredCommand : ViewCommand<StatisticView>
	("sessionExpired", OneExecutionStateStrategy::class.java) {
		override fun apply(view: StatisticView) {
			view.sessionExpired()
		}
	}

	override fun sessionExpired() {
		val sessionExpiredCommand = SessionExpiredCommand()
		viewCommands.beforeApply(sessionExpiredCommand)

		if (hasNotView()) return

		for (view in views) {
			view.sessionExpired()
		}

		viewCommands.afterApply(sessionExpiredCommand)
	}

}
