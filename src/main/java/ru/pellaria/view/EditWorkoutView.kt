/*
 * Declares the calls a presenter makes to drive the workout-editing screen: adding and deleting
 * exercises, approaches and super-exercises, changing approaches, opening approach dialogs and
 * signalling a finished save.
 */
package ru.pellaria.view

import android.widget.LinearLayout

import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

import ru.pellaria.base.BaseView
import ru.pellaria.roomdb.entity.relation.ExerciseWorkoutWithApproaches
import ru.pellaria.roomdb.entity.relation.SuperExWorkoutWithApproaches
import ru.pellaria.roomdb.entity.relation.WorkoutWithExercises
import ru.pellaria.roomdb.entity.workout.ApproachWorkout
import ru.pellaria.roomdb.entity.workout.ExerciseWorkout

/**
 * Because the strategy is set on the interface and no method carries its own annotation, every
 * method here, including those inherited from BaseView, uses OneExecutionStateStrategy.
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface EditWorkoutView : BaseView {

    fun showEmptyView()
    fun addExercise(item: ExerciseWorkout)
    fun addApproach(root: LinearLayout, position: Int, approach: ApproachWorkout)
    fun deleteApproach(position: Int, positionApproach: Int, name: String)
    fun deleteSuperApproach(position: Int, positionApproach: Int, name: String)
    fun deleteExercise(position: Int, name: String)
    fun addSuperExercise(position: Int)
    fun changeApproach(positionApproach: Int, exercise: ExerciseWorkoutWithApproaches)
    /**
     * This overload takes no position. Its command class differs from the other overload's, but
     * both use the same tag.
     */
    fun changeApproach(exercise: SuperExWorkoutWithApproaches)
    fun saveWorkoutDone()
    fun startNewExercise()
    fun addExercises(item: WorkoutWithExercises)
    fun showDialogApproach(root: LinearLayout, position: Int, item: ExerciseWorkoutWithApproaches)
    fun showDialogApproachCardio(root: LinearLayout, position: Int, item: ExerciseWorkoutWithApproaches)
}
