/*
 * Saves edits to workout exercises, superset approaches and the current-exercise flag through Room
 * DAOs, then tells the Moxy view where to navigate. Its dependencies are field-injected from a
 * Dagger component built in the initializer, so every method relies on that step having run. Each
 * database write runs in an Anko doAsync background block. The navigation calls on viewState are
 * made straight away on the calling thread, without waiting for the write to finish.
 * setCurrentFlagExercise rebuilds ExerciseWorkout rows from relation objects so the DAO can update
 * them.
 */
package ru.pellaria.presenter

import android.content.SharedPreferences

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import moxy.InjectViewState
import moxy.MvpPresenter

import org.jetbrains.anko.doAsync

import ru.pellaria.base.BasePresenter
import ru.pellaria.base.PellariaApp
import ru.pellaria.di.components.DaggerServiceComponent
import ru.pellaria.roomdb.AppDatabase
import ru.pellaria.roomdb.entity.relation.ExerciseWorkoutWithApproaches
import ru.pellaria.roomdb.entity.workout.ExerciseWorkout
import ru.pellaria.roomdb.entity.workout.SuperApproachWorkout
import ru.pellaria.roomdb.entity.workout.SuperExerciseWorkout
import ru.pellaria.view.DetailSuperWorkoutView

@InjectViewState
class DetailSuperWorkoutPresenter : MvpPresenter<DetailSuperWorkoutView>(), BasePresenter {

    @Inject
    lateinit var disposables: CompositeDisposable
    @Inject
    lateinit var roomDatabase: AppDatabase
    @Inject
    lateinit var sharedPreferences: SharedPreferences


    /**
     * The component is built and injected in the constructor so the lateinit fields are set before
     * any method uses them; reading one earlier would throw UninitializedPropertyAccessException.
     */
    init {
        val component = DaggerServiceComponent.builder()
            .appComponent(PellariaApp.appComponent)
            .build()
        component.inject(this)
    }

    /**
     * Обновление упражнения
     */
    fun updateExercise(exercise: ExerciseWorkout) {
        doAsync {
            roomDatabase.exerciseWorkoutItemDao().let {
                it.update(exercise)
            }
        }
        // This runs right after the background update is scheduled, so the view goes back while
        // the row may not yet be written.
        viewState.onBackPressed()
    }

    /**
     * Обновление суперсета
     */
    fun updateSuperExercise(
        approach: SuperApproachWorkout,
        exercise: SuperExerciseWorkout?
    ) {
        doAsync {
            roomDatabase.superApproachWorkoutItemDao().let {
                it.update(approach)
            }

            // A null exercise means only the approach row is written.
            exercise?.let {
                roomDatabase.superExerciseWorkoutItemDao().update(it)
            }
        }
        // Navigation is requested at once, not after the DAO calls in the block above complete.
        viewState.navigateNextExercise()
    }

    /**
     * Сохранение суперсета
     */
    fun updateSuperExerciseWithSave(
        approach: SuperApproachWorkout,
        exercise: SuperExerciseWorkout?
    ) {
        doAsync {
            roomDatabase.superApproachWorkoutItemDao().let {
                // Unlike updateSuperExercise, the approach is inserted as a new row here, while
                // the exercise is still only updated.
                it.insert(approach)
            }

            exercise?.let {
                roomDatabase.superExerciseWorkoutItemDao().update(it)
            }
        }
        viewState.navigateSaveExercise()
    }

    /**
     * Снимаем флаг current у предыдущего упражнения и сохраняем текущее
     */
    fun setCurrentFlagExercise(
        exerciseWithApproaches: ExerciseWorkoutWithApproaches,
        exerciseOld: ExerciseWorkoutWithApproaches?
    ) {
        doAsync {
            // With no previous exercise, only the new current exercise is written.
            exerciseOld?.let {
                // This clears the flag on the caller's own object, so the change is visible to the
                // caller as well as stored.
                it.isCurrent = false

                // The relation object is copied field by field into an ExerciseWorkout, with a
                // null muscle_type stored as an empty string. A null code or name throws
                // NullPointerException at the !! and stops the block.
                roomDatabase.exerciseWorkoutItemDao().let { db ->
                    db.update(
                        ExerciseWorkout(
                            code = it.code!!,
                            position = it.position,
                            isCurrent = it.isCurrent,
                            isSuper = it.isSuper,
                            viewType = it.viewType,
                            muscleGroup = it.muscle_group,
                            muscleType = it.muscle_type.orEmpty(),
                            trainingId = it.training_id,
                            relaxTime = it.relaxTime,
                            exerciseTime = it.exerciseTime,
                            name = it.name!!,
                            date = it.date,
                            done = it.done,
                            id = it.id
                        )
                    )
                }
            }


            // The new exercise is written with whatever isCurrent value it already carries,
            // because this method never sets it to true. The old row is updated first, in the same
            // background block.
            roomDatabase.exerciseWorkoutItemDao().let {
                it.update(
                    ExerciseWorkout(
                        code = exerciseWithApproaches.code!!,
                        position = exerciseWithApproaches.position,
                        isCurrent = exerciseWithApproaches.isCurrent,
                        isSuper = exerciseWithApproaches.isSuper,
                        viewType = exerciseWithApproaches.viewType,
                        muscleGroup = exerciseWithApproaches.muscle_group,
                        muscleType = exerciseWithApproaches.muscle_type.orEmpty(),
                        trainingId = exerciseWithApproaches.training_id,
                        relaxTime = exerciseWithApproaches.relaxTime,
                        exerciseTime = exerciseWithApproaches.exerciseTime,
                        name = exerciseWithApproaches.name!!,
                        date = exerciseWithApproaches.date,
                        done = exerciseWithApproaches.done,
                        id = exerciseWithApproaches.id
                    )
                )
            }
        }
    }

    /**
     * clear disposes every held subscription but leaves the container usable, so new ones can be
     * added afterwards.
     */
    override fun dispose() {
        disposables.clear()
    }
}
