/*
 * Shows the template list and turns a chosen template into a stored workout that the view then
 * starts. startTraining(id) loads the template by id, and createWorkoutFromTemplate copies it into
 * workout entities. A background save then passes the new workout id to viewState.startTraining,
 * and startTraining() with no argument saves a default workout the same way. Several other public
 * methods only forward to the view state. Rx queries add their subscriptions to the shared
 * CompositeDisposable, while saves and deletes run through Anko doAsync and are not tracked by it.
 */
package ru.pellaria.presenter

import android.content.SharedPreferences
import android.util.Log
import android.widget.Button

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
import ru.pellaria.roomdb.entity.relation.TemplateWithExercises
import ru.pellaria.utils.extensions.mapperToApproachWorkout
import ru.pellaria.utils.extensions.mapperToExerciseWorkoutWithApproaches
import ru.pellaria.utils.extensions.mapperToSuperApproachWorkout
import ru.pellaria.utils.extensions.mapperToSuperExerciseWorkout
import ru.pellaria.utils.extensions.mapperToWorkoutWithExercises
import ru.pellaria.view.TrainingView

@InjectViewState
class TrainingPresenter : MvpPresenter<TrainingView>(), BasePresenter {

    init {
        DaggerServiceComponent
                .builder()
                .appComponent(PellariaApp.appComponent)
                .build()
                .inject(this)
    }

    @Inject
    lateinit var roomDatabase: AppDatabase

    @Inject
    lateinit var disposables: CompositeDisposable

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * A non-empty template list goes to showTemplates and an empty one to showEmptyView; a query
     * error is only logged, so the view keeps what it already showed.
     */
    fun getTraining() {
        disposables.add(roomDatabase.trainingItemDao().getTrainings()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.isNotEmpty()) viewState.showTemplates(it)
                    else {
                        viewState.showEmptyView()
                    }
                }, { t -> Log.d("error", "error") }))
    }

    // Copies the template's exercises, super exercises and approaches into a new workout, saves it and starts it
    private fun createWorkoutFromTemplate(item: TemplateWithExercises) {

        val workoutWithExercises = item.mapperToWorkoutWithExercises()
        val exerciseListWithApproanch = mutableListOf<ExerciseWorkoutWithApproaches>()

        // Each template exercise becomes one workout exercise. For a super exercise, its
        // sub-exercises and their approaches are copied first. The exercise's own approaches are
        // then copied whether or not isSuper is set.
        for (exerciseItem in item.exercises) {
            val exerciseWorkout = exerciseItem.mapperToExerciseWorkoutWithApproaches()

            if (exerciseItem.isSuper) {
                for (superEx in exerciseItem.superExercises) {
                    val superExWorkout = superEx.mapperToSuperExerciseWorkout()

                    for (superAppr in superEx.approaches) {
                        superExWorkout.approaches.add(superAppr.mapperToSuperApproachWorkout())
                    }

                    exerciseWorkout.superExercises.add(superExWorkout)
                }
            }

            for (approachListItem in exerciseItem.approaches) {
                exerciseWorkout.approaches.add(approachListItem.mapperToApproachWorkout())
            }

            exerciseListWithApproanch.add(exerciseWorkout)
        }

        // The workout gets its exercise list only after the loop, replacing whatever list the
        // mapper produced.
        workoutWithExercises.exercises = exerciseListWithApproanch

        // The save runs off the main thread, since Room rejects queries there by default. The id
        // returned by saveTraining reaches the view through uiThread.
        item.doAsync {
            val id = roomDatabase.workoutItemDao().saveTraining(workoutWithExercises)
            uiThread { viewState.startTraining(id) }
        }
    }

    fun startTraining(id: Long) {
        startWorkout(id)
    }

    fun setIconToBtn(button: Button) {
        viewState.setIconToBtn(button)
    }

    /**
     * Fetches the template with its exercises by id and copies it into a new workout. If the fetch
     * fails, the error is only logged and no workout starts.
     */
    private fun startWorkout(id: Long) {
        disposables.add(roomDatabase.trainingItemDao().getTraining(id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ exercises ->
                            createWorkoutFromTemplate(

                                    exercises
                            )
                        }, { t -> Log.d("error", "error") }))
    }

    fun navigateInfoActivity(item: TemplateWithExercises) {
        viewState.navigateInfoActivity(item)
    }

    /**
     * Saves a workout through saveTrainingDefault on a background thread without reading any
     * template, then starts it with the returned id.
     */
    private fun createDefaultWorkoutFromTemplate() {
        doAsync {
            val id = roomDatabase.workoutItemDao().saveTrainingDefault()
            uiThread { viewState.startTraining(id) }
        }
    }

    fun startTraining() {
        createDefaultWorkoutFromTemplate()
    }

    fun createTraining(id: Long) {
        viewState.createTemplate(id)
    }

    fun onItemClick(position: Int) {
        viewState.onItemClick(position)
    }

    fun finishEdit() {
        viewState.finishEdit()
    }

    fun chooseTraining() {
        viewState.chooseTraining()
    }

    /**
     * Deletes the template row on a background thread with no callback, so the view is not told
     * when the delete finishes.
     */
    fun onDeleteFromDB(id: Long) {
        doAsync {
            roomDatabase.trainingItemDao().deleteItem(id)
        }
    }

    fun onItemDelete(position: Int) {
        viewState.onItemDelete(position)
    }

    /**
     * clear ends the pending Rx queries but does not cancel doAsync saves or deletes that are
     * already running.
     */
    override fun dispose() {
        disposables.clear()
    }
}
