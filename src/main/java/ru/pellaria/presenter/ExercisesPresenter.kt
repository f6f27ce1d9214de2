/*
 * Backs the exercise and workout screens: it lists saved exercises, deletes them, saves workout
 * exercises and workouts built from templates, and forwards clicks to the view. Dependencies
 * arrive by Dagger injection when the presenter is built. Writes go through Anko's doAsync off the
 * main thread. Where the DAO returns an id, that id goes back to the view's onFinish on the UI
 * thread. The exercise list subscription is kept in the CompositeDisposable that dispose clears.
 */
package ru.pellaria.presenter

import android.content.SharedPreferences
import android.util.Log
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
import ru.pellaria.roomdb.entity.exercise.Exercise
import ru.pellaria.roomdb.entity.program.ExerciseDictionary
import ru.pellaria.roomdb.entity.relation.ExerciseWorkoutWithApproaches
import ru.pellaria.roomdb.entity.relation.TemplateWithExercises
import ru.pellaria.roomdb.entity.relation.WorkoutWithExercises
import ru.pellaria.roomdb.entity.workout.ApproachWorkout
import ru.pellaria.roomdb.entity.workout.ExerciseWorkout
import ru.pellaria.roomdb.entity.workout.SuperApproachWorkout
import ru.pellaria.roomdb.entity.workout.SuperExerciseWorkout
import ru.pellaria.view.ExercisesView

@InjectViewState
class ExercisesPresenter: MvpPresenter<ExercisesView>(), BasePresenter {

    @Inject
    lateinit var roomDatabase: AppDatabase
    @Inject
    lateinit var sharedPreferences: SharedPreferences
    @Inject
    lateinit var disposables: CompositeDisposable

    init {
        DaggerServiceComponent.builder()
                .appComponent(PellariaApp.appComponent)
                .build().inject(this)
    }

    /**
     * The list is delivered on the main thread: an empty one shows the empty view and any other
     * shows the list itself; errors are logged under the tag "error".
     */
    fun getExercise() {
        disposables.add(roomDatabase.exerciseItemDao().getAll()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.isEmpty()) {
                        viewState.showEmptyView()
                    } else {
                        viewState.showExercises(it)
                    }
                }, { Log.e("error", "error", it) }))
    }

    fun showDeleteItem(position: Int) {
        viewState.showDeleteItem(position)
    }

    fun editItem(item: Exercise) {
        viewState.editItem(item)
    }

    /**
     * Runs in the background and sends no callback to the view.
     */
    fun onDeleteFromDB(id: Long) {
        doAsync {
            roomDatabase.exerciseItemDao().deleteItem(id)
        }
    }

    fun createSuperExerciseWorkout(approach: SuperApproachWorkout, exercise: SuperExerciseWorkout) {
        doAsync {
            // The DAO result goes to onFinish on the UI thread.
            val id = roomDatabase.workoutItemDao().saveExercise(approach, exercise)
            uiThread { viewState.onFinish(id) }
        }
    }

    /**
     * Same flow as createSuperExerciseWorkout, for an ordinary approach and exercise.
     */
    fun createDefaultExerciseWorkout(approach: ApproachWorkout, exercise: ExerciseWorkout) {
        doAsync {
            val id = roomDatabase.workoutItemDao().saveExercise(approach, exercise)
            uiThread { viewState.onFinish(id) }
        }
    }

    /**
     * Each exercise name is force-unwrapped, so a null name throws here. The workout is saved
     * under the given name and its id goes to onFinish.
     */
    fun createWorkoutFromTemplate(item: TemplateWithExercises, name: String) {
        // The template is copied into new workout objects rather than saved as it is; the copying
        // runs on the caller's thread and only the save goes to the background.
        val workout = WorkoutWithExercises(
                name = name,
                template = item.template,
                viewType = item.viewType,
                date = item.date
        )

        workout.exercises = item.exercises.map {
            val exercises = ExerciseWorkoutWithApproaches(
                    name = it.name!!,
                    viewType = it.viewType,
                    muscle_group = it.muscle_group
            )

            // Only name, exerciseId, repeatCount and weight are copied from each approach; any
            // other ApproachWorkout field keeps its constructor default.
            exercises.approaches = it.approaches.map { approaches ->
                ApproachWorkout(name = approaches.name,
                        exerciseId = approaches.exerciseId,
                        repeatCount = approaches.repeatCount,
                        weight = approaches.weight)
            }.toMutableList()

            return@map exercises
        }.toMutableList()

        doAsync {
            val id = roomDatabase.workoutItemDao().saveTraining(workout)
            uiThread { viewState.onFinish(id) }
        }
    }

    /**
     * The click handlers below only forward their arguments to the matching view method.
     */
    fun onItemClick(exercise: Exercise) {
        viewState.onItemClick(exercise)
    }

    fun onItemClick(typeTraining: String,
                    muscles: String) {
        viewState.onItemClick(typeTraining, muscles)
    }

    fun onItemClick(exercise: ExerciseDictionary) {
        viewState.onItemClick(exercise)
    }

    fun onInfoClick(exercise: ExerciseDictionary) {
        viewState.onInfoClick(exercise)
    }

    /**
     * clear disposes every held subscription but leaves the container usable, so the presenter can
     * subscribe again afterwards.
     */
    override fun dispose() {
        disposables.clear()
    }
}
