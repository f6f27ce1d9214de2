/*
 * Moxy presenter for a workout screen that reads and writes workout and exercise records through
 * the injected Room database and forwards results and navigation requests to the TrainView view
 * state. Dagger fills the dependencies in the init block, so they are ready before any method
 * runs. Reads go through RxJava, with database work on the io scheduler and results delivered on
 * the Android main thread. Writes run in Anko doAsync blocks. The exercise-list subscription is
 * kept in the shared CompositeDisposable, which dispose clears.
 */
package ru.pellaria.presenter

import android.content.SharedPreferences
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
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
import ru.pellaria.roomdb.entity.relation.WorkoutWithExercises
import ru.pellaria.roomdb.entity.workout.ExerciseWorkout
import ru.pellaria.roomdb.entity.workout.Workout
import ru.pellaria.utils.extensions.toExercisesWorkout
import ru.pellaria.view.TrainView

@InjectViewState
class WorkoutPresenter : MvpPresenter<TrainView>(), BasePresenter {

    @Inject
    lateinit var disposables: CompositeDisposable

    @Inject
    lateinit var roomDatabase: AppDatabase

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Injection runs during construction, so PellariaApp.appComponent must already exist when the
     * presenter is created; otherwise the lateinit fields are never set.
     */
    init {
        DaggerServiceComponent.builder()
                .appComponent(PellariaApp.appComponent)
                .build()
                .inject(this)
    }

    fun getExercises(trainingId: Long) {
        // The subscription is added to disposables so that dispose can cancel it together with any
        // others.
        disposables.add(roomDatabase.exerciseWorkoutItemDao().getExercises(trainingId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ exercises -> viewState.showExercises(exercises) },
                        { error -> }))
    }

    fun addSuperExercise(superId: Long) {
        viewState.transferToExercises(superId)
    }

    /**
     * Builds the workout name from the muscle groups of its exercises
     * and saves the workout.
     */
    fun saveName(workoutWithExercise: WorkoutWithExercises) {
        // muscle groups for the workout name
        val names = mutableSetOf<String>()

        // The exercise list is wrapped as one emission, each item is looked up on the io thread to
        // collect muscle groups, and toList turns the items back into a single list. The unchanged
        // list then reaches the main thread, where the name is built from the collected set.
        Flowable.just(workoutWithExercise.exercises)
                .flatMapSingle { list ->
                    Flowable.fromIterable(list)
                            .map { item ->
                                item.code?.let { code ->
                                    val exercise = roomDatabase.programDao().getExerciseByCode(code)
                                    // several muscle groups are joined with "|"
                                    if (exercise.muscleGroups.contains("|"))
                                        // For example, groups "chest|triceps" and then "chest"
                                        // leave the set holding chest and triceps, so the name
                                        // becomes "chest, triceps", because the set drops the
                                        // duplicate. Items whose code is null add nothing.
                                        names.addAll(exercise.muscleGroups.split("|"))
                                    else names.add(exercise.muscleGroups)
                                }
                                // The item itself is passed on so the list stays the same size.
                                // Its emptiness check then decides whether anything is saved.
                                item // return item for chain to [list]
                            }
                            .toList()
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ list ->

                    if (!list.isEmpty()) {
                        // save name
                        workoutWithExercise.name = names.joinToString(", ")
                        // save workout
                        saveWorkoutFromDialog(workoutWithExercise)
                    }

                }, { error -> })
    }

    /**
     * Unlike saveWorkoutFromDialog, this method closes the screen through viewState.finish on the
     * UI thread once the save completes.
     */
    fun saveWorkout(workoutWithExercise: WorkoutWithExercises) {
        doAsync {
            roomDatabase.workoutItemDao().saveTraining(workoutWithExercise)
            uiThread { viewState.finish() }
        }
    }

    fun saveSuperExercise(exercise: ExerciseWorkout) {
        doAsync {
            roomDatabase.exerciseWorkoutItemDao().insert(exercise)
        }
    }

    /**
     * Swaps only the position fields of the two objects. For example, positions 2 and 5 become 5
     * and 2. No database call is made here.
     */
    fun changeOrder(itemFirst: ExerciseWorkoutWithApproaches, itemSecond: ExerciseWorkoutWithApproaches) {
        doAsync {
            val positionFirst = itemFirst.position
            val positionSecond = itemSecond.position

            itemFirst.position = positionSecond
            itemSecond.position = positionFirst
        }
    }

    /**
     * Converts the list with the toExercisesWorkout extension and updates all rows in one DAO
     * call.
     */
    fun updateItems(items: List<ExerciseWorkoutWithApproaches>) {
        doAsync {
            roomDatabase.exerciseWorkoutItemDao().updateAll(items.toExercisesWorkout())
        }
    }

    fun saveWorkoutFromDialog(workoutWithExercise: WorkoutWithExercises) {
        doAsync {
            roomDatabase.workoutItemDao().saveTraining(workoutWithExercise)
        }
    }

    fun onInfoClick(code: String) {
        viewState.onInfoClick(code)
    }

    /**
     * Loads the Workout by id, then passes it to delete on the main thread. delete then removes
     * the record on a background thread and finishes the view.
     */
    fun deleteWorkout(id: Long) {
        roomDatabase.workoutItemDao().getItem(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ exercise -> delete(exercise) },
                        { error -> })
    }

    fun delete(workout: Workout) {
        doAsync {
            roomDatabase.workoutItemDao().delete(workout)

            viewState.finish()
        }
    }

    fun showDetailFragment(item: ExerciseWorkoutWithApproaches, position: Int) {
        viewState.showDetailFragment(item, position)
    }

    /**
     * clear cancels the held subscriptions but leaves the CompositeDisposable usable for new
     * additions.
     */
    override fun dispose() {
        disposables.clear()
    }

}
