/*
 * Writes exercises, or a whole workout copied from a template, to the Room database off the main
 * thread with Anko's doAsync. It then passes the id the DAO returns to the view's onFinish on the
 * UI thread. The injected fields are filled in init, so every method can rely on them. Clicks on
 * dictionary entries are forwarded unchanged to the view.
 */
package ru.pellaria.presenter

import android.content.SharedPreferences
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
import ru.pellaria.roomdb.entity.program.ExerciseDictionary
import ru.pellaria.roomdb.entity.relation.ExerciseWorkoutWithApproaches
import ru.pellaria.roomdb.entity.relation.TemplateWithExercises
import ru.pellaria.roomdb.entity.relation.WorkoutWithExercises
import ru.pellaria.roomdb.entity.workout.ApproachWorkout
import ru.pellaria.roomdb.entity.workout.ExerciseWorkout
import ru.pellaria.roomdb.entity.workout.SuperApproachWorkout
import ru.pellaria.roomdb.entity.workout.SuperExerciseWorkout
import ru.pellaria.view.ExercisesTypeView

@InjectViewState
class ExercisesTypePresenter : MvpPresenter<ExercisesTypeView>(), BasePresenter {

    @Inject
    lateinit var disposables: CompositeDisposable

    @Inject
    lateinit var roomDatabase: AppDatabase

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Injection runs in init, before any other method can be called; reading a lateinit field
     * before it would throw UninitializedPropertyAccessException.
     */
    init {
        //region Dagger2
        DaggerServiceComponent.builder()
                .appComponent(PellariaApp.appComponent)
                .build()
                .inject(this)
        //endregion
    }

    /**
     * Calls the saveExercise overload for super approaches and exercises; if saving throws,
     * doAsync stops before uiThread, so onFinish is never called.
     */
    fun createSuperExerciseWorkout(approach: SuperApproachWorkout, exercise: SuperExerciseWorkout) {
        doAsync {
            val id = roomDatabase.workoutItemDao().saveExercise(approach, exercise)
            uiThread { getViewState().onFinish(id) }
        }
    }

    /**
     * Same flow as createSuperExerciseWorkout, but the argument types select the saveExercise
     * overload for plain approaches and exercises.
     */
    fun createDefaultExerciseWorkout(approach: ApproachWorkout, exercise: ExerciseWorkout) {
        doAsync {
            val id = roomDatabase.workoutItemDao().saveExercise(approach, exercise)
            uiThread { getViewState().onFinish(id) }
        }
    }

    /**
     * Copies a template into a workout tree, mapping each exercise and each of its approaches
     * field by field, and saves it under the given name; the id goes to onFinish. Every exercise
     * name must be non-null, because !! throws NullPointerException otherwise.
     */
    fun createWorkoutFromTemplate(item: TemplateWithExercises, name: String) {
        val workout = WorkoutWithExercises(
                name = name,
                viewType = item.viewType,
                date = item.date,
                template = item.template
        )

        val listExercises = mutableListOf<ExerciseWorkoutWithApproaches>()
        item.exercises.forEach {
            val exerciseWorkout = ExerciseWorkoutWithApproaches(
                    name = it.name!!,
                    muscle_group = it.muscle_group,
                    viewType = it.viewType
            )

            val listApproaches = mutableListOf<ApproachWorkout>()
            // Inside this lambda it is the approach, shadowing the outer exercise, so name below
            // is the approach's own name.
            it.approaches.forEach {
                val approachWorkout = ApproachWorkout(
                        name = it.name,
                        exerciseId = it.exerciseId,
                        repeatCount = it.repeatCount,
                        weight = it.weight
                )
                listApproaches.add(approachWorkout)
            }
            // An exercise whose template has no approaches still gets a new empty list here.
            exerciseWorkout.approaches = listApproaches
            listExercises.add(exerciseWorkout)
        }
        workout.exercises = listExercises

        // Only the database write runs in the background; the copying above happens on the calling
        // thread.
        doAsync {
            val id = roomDatabase.workoutItemDao().saveTraining(workout)
            uiThread { getViewState().onFinish(id) }
        }
    }

    fun onItemClick(exercise: ExerciseDictionary) {
        viewState.onItemClick(exercise)
    }

    fun onInfoClick(exercise: ExerciseDictionary) {
        viewState.onInfoClick(exercise)
    }

    /**
     * clear disposes the held subscriptions but, unlike dispose, leaves the container usable.
     */
    override fun dispose() {
        disposables.clear()
    }
}
