/*
 * Loads a workout from Room, saves workouts on a background thread, and passes edit actions for
 * exercises, super exercises and approaches straight to the EditWorkoutView view state. Saves and
 * loads report back to the view on the main thread. The only subscription kept is the one from
 * getTraining, which sits in the shared CompositeDisposable that dispose clears.
 */
package ru.pellaria.presenter

import android.content.SharedPreferences
import android.widget.LinearLayout

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import moxy.InjectViewState
import moxy.MvpPresenter

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

import ru.pellaria.base.BasePresenter
import ru.pellaria.base.PellariaApp
import ru.pellaria.di.components.DaggerServiceComponent
import ru.pellaria.roomdb.AppDatabase
import ru.pellaria.roomdb.entity.relation.ExerciseWorkoutWithApproaches
import ru.pellaria.roomdb.entity.relation.SuperExWorkoutWithApproaches
import ru.pellaria.roomdb.entity.relation.WorkoutWithExercises
import ru.pellaria.roomdb.entity.workout.ApproachWorkout
import ru.pellaria.view.EditWorkoutView

@InjectViewState
class ActionWorkoutPresenter : MvpPresenter<EditWorkoutView>(), BasePresenter {
	@Inject
	lateinit var disposables: CompositeDisposable
	@Inject
	lateinit var roomDatabase: AppDatabase
	@Inject
	lateinit var sharedPreferences: SharedPreferences

	/**
	 * Injection must run here so the lateinit fields are set before any save or load; reading one
	 * earlier throws.
	 */
	init {
		DaggerServiceComponent.builder().appComponent(PellariaApp.appComponent).build().inject(this)
	}

	/**
	 * Passes the extra true flag to saveTraining, as saveEditPastWorkout does; saveWorkout leaves
	 * it out.
	 */
	fun savePastWorkout(workout: WorkoutWithExercises) {
		doAsync {
			roomDatabase.workoutItemDao().saveTraining(workout, true)
			uiThread { viewState.saveWorkoutDone() }
		}
	}

	fun saveEditPastWorkout(workout: WorkoutWithExercises) {
		doAsync {
			roomDatabase.workoutItemDao().saveTraining(workout, true)
			uiThread { viewState.saveWorkoutDone() }
		}
	}

	fun saveWorkout(workout: WorkoutWithExercises) {
		doAsync {
			roomDatabase.workoutItemDao().saveTraining(workout)
			uiThread { viewState.saveWorkoutDone() }
		}
	}

	fun addSuperExercise(position: Int) {
		viewState.addSuperExercise(position)
	}

	fun createExercise() = viewState.startNewExercise()

	fun changeApproach(positionApproach: Int, exercise: ExerciseWorkoutWithApproaches) = viewState.changeApproach(positionApproach, exercise)

	fun changeApproach(exercise: SuperExWorkoutWithApproaches) = viewState.changeApproach(exercise)

	fun getTraining(id: Long) {
		// Observed on the main thread because addExercises updates the view; on error the empty
		// second callback runs and the view gets nothing.
		disposables.add(roomDatabase.workoutItemDao().getWorkout(id).observeOn(AndroidSchedulers.mainThread()).subscribe({
			viewState.addExercises(it)
		}, {}))
	}

	fun deleteExercise(position: Int, name: String) {
		viewState.deleteExercise(position, name)
	}

	fun deleteSuperApproach(position: Int, positionApproach: Int, name: String) {
		viewState.deleteSuperApproach(position, positionApproach, name)
	}

	fun deleteApproach(position: Int, positionApproach: Int, name: String) {
		viewState.deleteApproach(position, positionApproach, name)
	}

	fun addApproach(root: LinearLayout, position: Int, approach: ApproachWorkout) {
		viewState.addApproach(root, position, approach)
	}

	fun showDialogApproach(root: LinearLayout, position: Int, item: ExerciseWorkoutWithApproaches) {
		viewState.showDialogApproach(root, position, item)
	}

	fun showDialogApproachCardio(root: LinearLayout, position: Int, item: ExerciseWorkoutWithApproaches) {
		viewState.showDialogApproachCardio(root, position, item)
	}


	/**
	 * clear disposes the getTraining subscription but keeps the set usable for later additions.
	 */
	override fun dispose() {
		disposables.clear()
	}
}
