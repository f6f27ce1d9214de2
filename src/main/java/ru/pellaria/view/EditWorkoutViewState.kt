/*
 * Implements EditWorkoutView by turning each call into a command object that Moxy's view state can
 * queue and replay. Every override follows the same order: it builds the command and passes it to
 * viewCommands.beforeApply. If no view is attached it returns early; otherwise it calls the method
 * on each attached view and then passes the command to afterApply. Under
 * OneExecutionStateStrategy, afterApply drops the command again, so a call made while no view is
 * attached waits in the queue and is delivered once when a view attaches. The inner command
 * classes hold each call's arguments and repeat the call in apply.
 */
package ru.pellaria.view

import android.content.DialogInterface
import android.widget.LinearLayout

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ru.pellaria.roomdb.entity.relation.ExerciseWorkoutWithApproaches
import ru.pellaria.roomdb.entity.relation.SuperExWorkoutWithApproaches
import ru.pellaria.roomdb.entity.relation.WorkoutWithExercises
import ru.pellaria.roomdb.entity.workout.ApproachWorkout
import ru.pellaria.roomdb.entity.workout.ExerciseWorkout

// Moxy finds the view state by the "$$State" suffix of the view interface name.
class `EditWorkoutView$$State` : MvpViewState<EditWorkoutView>(), EditWorkoutView {
    override fun showEmptyView() {
        val command = ShowEmptyViewCommand()
        // beforeApply runs before the view check, so the command is recorded even when nothing is
        // attached.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, which leaves the command queued for the next view that
        // attaches.
        if (hasNotView()) return

        // More than one view can be attached; each one receives the same call.
        views.forEach { it.showEmptyView() }

        // Under OneExecutionStateStrategy, afterApply removes the command, so a view attaching
        // later does not receive it a second time.
        viewCommands.afterApply(command)
    }

    override fun addExercise(item: ExerciseWorkout) {
        // The command keeps the same item reference it was given and passes it to the view when
        // applied.
        val command = AddExerciseCommand(item)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.addExercise(item) }

        viewCommands.afterApply(command)
    }

    override fun addApproach(root: LinearLayout, position: Int, approach: ApproachWorkout) {
        // The LinearLayout is held by the command until it is applied, so a delayed replay targets
        // that same layout object.
        val command = AddApproachCommand(root, position, approach)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.addApproach(root, position, approach) }

        viewCommands.afterApply(command)
    }

    override fun deleteApproach(position: Int, positionApproach: Int, name: String) {
        // No range check is made on the two indices here; the view receives whatever positions the
        // caller passed.
        val command = DeleteApproachCommand(position, positionApproach, name)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.deleteApproach(position, positionApproach, name) }

        viewCommands.afterApply(command)
    }

    override fun deleteSuperApproach(position: Int, positionApproach: Int, name: String) {
        // Mirrors deleteApproach but uses its own command class and tag, so the two calls stay
        // separate in the queue.
        val command = DeleteSuperApproachCommand(position, positionApproach, name)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.deleteSuperApproach(position, positionApproach, name) }

        viewCommands.afterApply(command)
    }

    override fun deleteExercise(position: Int, name: String) {
        // The position and name are captured as given and forwarded unchanged.
        val command = DeleteExerciseCommand(position, name)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.deleteExercise(position, name) }

        viewCommands.afterApply(command)
    }

    override fun addSuperExercise(position: Int) {
        // Only the position is carried; the view decides what to add at that index.
        val command = AddSuperExerciseCommand(position)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.addSuperExercise(position) }

        viewCommands.afterApply(command)
    }

    override fun changeApproach(
        positionApproach: Int,
        exercise: ExerciseWorkoutWithApproaches
    ) {
        // This overload uses ChangeApproachCommand and the other uses ChangeApproach1Command. Both
        // use the tag changeApproach, so the command class, not the tag, decides which overload
        // apply calls.
        val command = ChangeApproachCommand(positionApproach, exercise)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.changeApproach(positionApproach, exercise) }

        viewCommands.afterApply(command)
    }

    override fun changeApproach(exercise: SuperExWorkoutWithApproaches) {
        // Replays the single-argument overload, which takes a SuperExWorkoutWithApproaches.
        val command = ChangeApproach1Command(exercise)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.changeApproach(exercise) }

        viewCommands.afterApply(command)
    }

    override fun saveWorkoutDone() {
        // With no view attached, this command waits in the queue like the others and reaches the
        // first view that attaches.
        val command = SaveWorkoutDoneCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.saveWorkoutDone() }

        viewCommands.afterApply(command)
    }

    override fun startNewExercise() {
        // This command has no arguments; each call still creates a new instance, so repeated calls
        // queue as separate commands.
        val command = StartNewExerciseCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.startNewExercise() }

        viewCommands.afterApply(command)
    }

    override fun addExercises(item: WorkoutWithExercises) {
        // The whole WorkoutWithExercises object is passed in one command rather than as one
        // addExercise call per exercise.
        val command = AddExercisesCommand(item)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.addExercises(item) }

        viewCommands.afterApply(command)
    }

    override fun showDialogApproach(
        root: LinearLayout,
        position: Int,
        item: ExerciseWorkoutWithApproaches
    ) {
        // The LinearLayout, position and item are all captured, so a replayed dialog opens with
        // the values from the original call.
        val command = ShowDialogApproachCommand(root, position, item)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showDialogApproach(root, position, item) }

        viewCommands.afterApply(command)
    }

    override fun showDialogApproachCardio(
        root: LinearLayout,
        position: Int,
        item: ExerciseWorkoutWithApproaches
    ) {
        // Mirrors showDialogApproach field for field; only the command class and the view method
        // it calls differ.
        val command = ShowDialogApproachCardioCommand(root, position, item)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showDialogApproachCardio(root, position, item) }

        viewCommands.afterApply(command)
    }

    override fun showProgressBar() {
        // From here on, the overrides cover calls inherited through BaseView; they use the same
        // queue-then-dispatch order and strategy.
        val command = ShowProgressBarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showProgressBar() }

        viewCommands.afterApply(command)
    }

    override fun hideProgressBar() {
        // If show and hide are both called while no view is attached, both commands queue and are
        // replayed in call order, so the bar ends up hidden.
        val command = HideProgressBarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.hideProgressBar() }

        viewCommands.afterApply(command)
    }

    /**
     * The listener is passed on unchanged. The command keeps it until the call is
     * applied.
     */
    override fun showErrorDialog(message: Any?, listener: (DialogInterface, Int) -> Unit) {
        val command = ShowErrorDialogCommand(message, listener)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        // The same listener instance goes to every attached view.
        views.forEach { it.showErrorDialog(message, listener) }

        viewCommands.afterApply(command)
    }

    override fun showSuccessDialog(message: Any?) {
        // message is typed Any? and passed through untouched; how it is rendered is left to the
        // view.
        val command = ShowSuccessDialogCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showSuccessDialog(message) }

        viewCommands.afterApply(command)
    }

    override fun showSnackBarMessage(message: Any?) {
        // A queued snackbar message appears once, on the first view that attaches.
        val command = ShowSnackBarMessageCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showSnackBarMessage(message) }

        viewCommands.afterApply(command)
    }

    override fun sessionExpired() {
        // Like the other calls, this is not lost when no view is attached; it is replayed once a
        // view appears.
        val command = SessionExpiredCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.sessionExpired() }

        viewCommands.afterApply(command)
    }

    /**
     * Each command passes its method name as the tag and OneExecutionStateStrategy as the
     * strategy. Its apply repeats the original call on the view it is given.
     */
    inner class ShowSnackBarMessageCommand(val message: Any?) : ViewCommand<EditWorkoutView>("showSnackBarMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EditWorkoutView) {
            view.showSnackBarMessage(message)
        }
    }

    inner class ShowSuccessDialogCommand(val message: Any?) : ViewCommand<EditWorkoutView>("showSuccessDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EditWorkoutView) {
            view.showSuccessDialog(message)
        }
    }

    /**
     * Stores both the message and the listener, so a replay after reattachment shows the dialog
     * with the original callback.
     */
    inner class ShowErrorDialogCommand(val message: Any?, val listener: (DialogInterface, Int) -> Unit) : ViewCommand<EditWorkoutView>("showErrorDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EditWorkoutView) {
            view.showErrorDialog(message, listener)
        }
    }

    inner class HideProgressBarCommand : ViewCommand<EditWorkoutView>("hideProgressBar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EditWorkoutView) {
            view.hideProgressBar()
        }
    }

    inner class ShowProgressBarCommand : ViewCommand<EditWorkoutView>("showProgressBar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EditWorkoutView) {
            view.showProgressBar()
        }
    }

    /**
     * Holds the same three fields as ShowDialogApproachCommand but calls showDialogApproachCardio
     * in apply.
     */
    inner class ShowDialogApproachCardioCommand(val root: LinearLayout, val position: Int, val item: ExerciseWorkoutWithApproaches) : ViewCommand<EditWorkoutView>("showDialogApproachCardio", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EditWorkoutView) {
            view.showDialogApproachCardio(root, position, item)
        }
    }

    inner class ShowDialogApproachCommand(val root: LinearLayout, val position: Int, val item: ExerciseWorkoutWithApproaches) : ViewCommand<EditWorkoutView>("showDialogApproach", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EditWorkoutView) {
            view.showDialogApproach(root, position, item)
        }
    }

    inner class AddExercisesCommand(val item: WorkoutWithExercises) : ViewCommand<EditWorkoutView>("addExercises", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EditWorkoutView) {
            view.addExercises(item)
        }
    }

    inner class SessionExpiredCommand : ViewCommand<EditWorkoutView>("sessionExpired", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EditWorkoutView) {
            view.sessionExpired()
        }
    }

    inner class StartNewExerciseCommand : ViewCommand<EditWorkoutView>("startNewExercise", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EditWorkoutView) {
            view.startNewExercise()
        }
    }

    inner class SaveWorkoutDoneCommand : ViewCommand<EditWorkoutView>("saveWorkoutDone", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EditWorkoutView) {
            view.saveWorkoutDone()
        }
    }

    /**
     * Its tag matches ChangeApproachCommand's; apply calls the single-argument changeApproach
     * overload.
     */
    inner class ChangeApproach1Command(val exercise: SuperExWorkoutWithApproaches) : ViewCommand<EditWorkoutView>("changeApproach", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EditWorkoutView) {
            view.changeApproach(exercise)
        }
    }

    /**
     * Calls the two-argument overload with the stored positionApproach and exercise.
     */
    inner class ChangeApproachCommand(val positionApproach: Int, val exercise: ExerciseWorkoutWithApproaches) : ViewCommand<EditWorkoutView>("changeApproach", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EditWorkoutView) {
            view.changeApproach(positionApproach, exercise)
        }
    }

    inner class AddSuperExerciseCommand(val position: Int) : ViewCommand<EditWorkoutView>("addSuperExercise", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EditWorkoutView) {
            view.addSuperExercise(position)
        }
    }

    inner class DeleteExerciseCommand(val position: Int, val name: String) : ViewCommand<EditWorkoutView>("deleteExercise", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EditWorkoutView) {
            view.deleteExercise(position, name)
        }
    }

    /**
     * The argument order in apply matches deleteSuperApproach: position, then positionApproach,
     * then name.
     */
    inner class DeleteSuperApproachCommand(val position: Int, val positionApproach: Int, val name: String) : ViewCommand<EditWorkoutView>("deleteSuperApproach", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EditWorkoutView) {
            view.deleteSuperApproach(position, positionApproach, name)
        }
    }

    inner class DeleteApproachCommand(val position: Int, val positionApproach: Int, val name: String) : ViewCommand<EditWorkoutView>("deleteApproach", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EditWorkoutView) {
            view.deleteApproach(position, positionApproach, name)
        }
    }

    /**
     * Keeps the LinearLayout reference alive for as long as the command stays in the queue.
     */
    inner class AddApproachCommand(val root: LinearLayout, val position: Int, val approach: ApproachWorkout) : ViewCommand<EditWorkoutView>("addApproach", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EditWorkoutView) {
            view.addApproach(root, position, approach)
        }
    }

    inner class AddExerciseCommand(val item: ExerciseWorkout) : ViewCommand<EditWorkoutView>("addExercise", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EditWorkoutView) {
            view.addExercise(item)
        }
    }

    /**
     * Carries no state; apply only calls showEmptyView.
     */
    inner class ShowEmptyViewCommand : ViewCommand<EditWorkoutView>("showEmptyView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EditWorkoutView) {
            view.showEmptyView()
        }
    }

}
