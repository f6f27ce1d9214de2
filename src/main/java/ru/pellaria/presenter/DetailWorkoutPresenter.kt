/*
 * Presenter for the workout detail screen: reads and updates a training's exercises and approaches
 * in the Room database and drives the view. getExercises subscribes to a DAO query on the io
 * scheduler and delivers each result to the view on the main thread. Its subscription is kept in
 * the shared injected CompositeDisposable, which dispose() clears. The write methods run their DAO
 * call on a background thread and tell the view to navigate right away, without waiting for the
 * write to finish.
 */
package ru.pellaria.presenter

import android.content.SharedPreferences

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import moxy.InjectViewState
import moxy.MvpPresenter

import org.jetbrains.anko.doAsync

import ru.pellaria.base.BasePresenter
import ru.pellaria.base.PellariaApp
import ru.pellaria.di.components.DaggerServiceComponent
import ru.pellaria.roomdb.AppDatabase
import ru.pellaria.roomdb.entity.relation.ExerciseWorkoutWithApproaches
import ru.pellaria.roomdb.entity.workout.ApproachWorkout
import ru.pellaria.roomdb.entity.workout.ExerciseWorkout
import ru.pellaria.view.DetailWorkoutView

@InjectViewState
class DetailWorkoutPresenter : MvpPresenter<DetailWorkoutView>(), BasePresenter {

    @Inject
    lateinit var disposables: CompositeDisposable

    @Inject
    lateinit var roomDatabase: AppDatabase

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Latest exercises subscription; CompositeDisposable.remove disposes what it removes, so each
     * getExercises call replaces the previous query instead of stacking a second live one.
     */
    private var exercisesDisposable: Disposable? = null

    /**
     * Fields are injected here, before any method can run, so the lateinit fields are set by first
     * use. PellariaApp.appComponent must already exist.
     */
    init {
        DaggerServiceComponent.builder()
            .appComponent(PellariaApp.appComponent)
            .build()
            .inject(this)
    }

    fun getExercises(trainingId: Long) {
        doAsync {
            exercisesDisposable?.let { disposables.remove(it) }
            // Values are observed on the main thread because showExercises touches the view; the
            // io scheduler keeps the database read off it.
            exercisesDisposable = roomDatabase.exerciseWorkoutItemDao().getExercises(trainingId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { viewState.showExercises(it) },
                    {}
                )
            exercisesDisposable?.let { disposables.add(it) }
        }
    }

    fun updateExercise(exercise: ExerciseWorkout) {
        doAsync {
            roomDatabase.exerciseWorkoutItemDao().update(exercise)
        }
        // Runs on the caller's thread right after the update is queued, so the view may go back
        // before the row is written.
        viewState.onBackPressed()
    }

    fun updateApproach(approach: ApproachWorkout) {
        doAsync {
            roomDatabase.approachWorkoutItemDao().insert(approach)
        }
        // Like the update above, navigation is not ordered after the insert.
        viewState.navigateNextApproach()
    }


    /**
     * Same insert as updateApproach; only the navigation target differs.
     */
    fun updateApproachWithSave(approach: ApproachWorkout) {
        doAsync {
            roomDatabase.approachWorkoutItemDao().insert(approach)
        }
        viewState.navigateSaveExercise()
    }

    fun setCurrentFlagExercise(
        exerciseWithApproaches: ExerciseWorkoutWithApproaches, exerciseOld: ExerciseWorkoutWithApproaches?
    ) {
        // Both writes run in order on one background thread, so the old exercise is cleared before
        // the new one is stored. The new exercise's isCurrent is written as passed in; it is not
        // set here.
        doAsync {
            exerciseOld?.let {
                // Mutates the caller's object too, so the caller's copy of exerciseOld also reads
                // as not current.
                exerciseOld.isCurrent = false
                // The row is rebuilt from the relation with the same id, so update matches the
                // existing record. A null muscle_type is stored as an empty string, and a null
                // name or code throws.
                roomDatabase.exerciseWorkoutItemDao().update(
                    ExerciseWorkout(
                        exerciseOld.name!!, exerciseOld.code!!, exerciseOld.position, exerciseOld.isCurrent,
                        viewType = exerciseOld.viewType, muscleGroup = exerciseOld.muscle_group,
                        muscleType = exerciseOld.muscle_type ?: "",
                        trainingId = exerciseOld.training_id, relaxTime = exerciseOld.relaxTime,
                        exerciseTime = exerciseOld.exerciseTime,
                        date = exerciseOld.date, done = exerciseOld.done, id = exerciseOld.id
                    )
                )
            }
            // date and done are kept from the newly selected exercise
            roomDatabase.exerciseWorkoutItemDao().update(
                ExerciseWorkout(
                    exerciseWithApproaches.name!!, exerciseWithApproaches.code!!, exerciseWithApproaches.position,
                    exerciseWithApproaches.isCurrent,
                    viewType = exerciseWithApproaches.viewType, muscleGroup = exerciseWithApproaches.muscle_group,
                    muscleType = exerciseWithApproaches.muscle_type ?: "",
                    trainingId = exerciseWithApproaches.training_id,
                    relaxTime = exerciseWithApproaches.relaxTime, exerciseTime = exerciseWithApproaches.exerciseTime,
                    date = exerciseWithApproaches.date, done = exerciseWithApproaches.done,
                    id = exerciseWithApproaches.id
                )
            )
        }
    }

    /**
     * clear() disposes every tracked subscription but leaves the composite usable, so getExercises
     * can still add new ones later.
     */
    override fun dispose() {
        disposables.clear()
    }
}
