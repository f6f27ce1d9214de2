/*
 * Backs a workout info screen: it loads the workout's exercises and turns menu choices into view
 * calls or Room writes. Database work runs either as Rx queries added to disposables or in Anko
 * doAsync blocks. The uiThread callbacks in those blocks report new ids or the saved template back
 * through viewState. onMenuItemClicked and onMenuItemRepeatClicked dispatch by item id, and
 * dispose clears pending Rx subscriptions.
 */
package ru.pellaria.presenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import moxy.InjectViewState
import moxy.MvpPresenter

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

import ru.pellaria.base.ACTION_DELETE
import ru.pellaria.base.ACTION_EDIT
import ru.pellaria.base.ACTION_REPEAT
import ru.pellaria.base.ACTION_SAVE
import ru.pellaria.base.BasePresenter
import ru.pellaria.base.PellariaApp
import ru.pellaria.di.components.DaggerServiceComponent
import ru.pellaria.roomdb.AppDatabase
import ru.pellaria.roomdb.entity.workout.Workout
import ru.pellaria.view.InfoWorkoutView

@InjectViewState
class InfoWorkoutPresenter : MvpPresenter<InfoWorkoutView>(), BasePresenter {

    @Inject
    lateinit var disposables: CompositeDisposable

    @Inject
    lateinit var roomDatabase: AppDatabase

    init {
        // Injection runs in init, so PellariaApp.appComponent must exist before this presenter is
        // constructed.
        DaggerServiceComponent.builder().appComponent(PellariaApp.appComponent).build().inject(this)
    }

    fun getExercises(trainingId: Long){
        doAsync {
            // observeOn moves delivery of the list to the main thread before showExercises runs.
            // The empty error lambda leaves the view as it was.
            disposables.add(roomDatabase.exerciseWorkoutItemDao().getExercisesForInfo(trainingId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({exercises->
                        viewState.showExercises(exercises)
                    },{}))
        }
    }

    /**
     * Deletion takes two steps: this query loads the Workout by id, then delete removes it in a
     * background block and closes the screen.
     */
    private fun deleteWorkout(id: Long) {
        disposables.add(roomDatabase.workoutItemDao().getItem(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({workout->
                    delete(workout)
                },{}))

    }
    /**
     * The view is finished only after the DAO delete returns, so the screen closes once the row is
     * gone.
     */
    fun delete(workout: Workout) {
        doAsync {
            roomDatabase.workoutItemDao().delete(workout)
            uiThread { viewState.finish() }
        }
    }

    fun onInfoClick(code: String) {
        viewState.onInfoClick(code)
    }

    /**
     * Makes no database change itself; the copy is made by addPastWorkout or startNewWorkout.
     */
    private fun repeatWorkout() {
        viewState.repeatWorkout()
    }

    /**
     * Copies the workout that getWorkoutForRepeat loads and hands the returned id to the view on
     * the UI thread. startNewWorkout does the same but calls startNewWorkout on the view.
     */
    private fun addPastWorkout(id: Long) {
        doAsync {
            val newId = roomDatabase.workoutItemDao().repeatWorkout(roomDatabase.workoutItemDao().getWorkoutForRepeat(id))
            uiThread { viewState.addPastWorkout(newId) }
        }
    }

    /**
     * Reads the workout in the same form as for repeating and stores it as a template. The result
     * of saveTemplate goes to the view on the UI thread.
     */
    private fun saveTemplate(id: Long) {
        doAsync {
            val workout = roomDatabase.workoutItemDao().getWorkoutForRepeat(id)
            val template = roomDatabase.workoutItemDao().saveTemplate(workout)
            uiThread { viewState.saveTemplate(template) }
        }
    }

    fun onMenuItemClicked(itemId: Int, idWorkout: Long) {
        // An id other than the four ACTION constants matches no branch and does nothing.
        when(itemId){
            ACTION_EDIT -> viewState.editWorkout(idWorkout)
            ACTION_REPEAT -> repeatWorkout()
            ACTION_SAVE -> saveTemplate(idWorkout)
            ACTION_DELETE -> deleteWorkout(idWorkout)
        }
    }

    private fun startNewWorkout(id: Long) {
        doAsync {
            val newId = roomDatabase.workoutItemDao().repeatWorkout(roomDatabase.workoutItemDao().getWorkoutForRepeat(id))
            uiThread { viewState.startNewWorkout(newId) }
        }
    }

    fun onMenuItemRepeatClicked(itemId: Int, idWorkout: Long) {
        // Item 0 copies the workout as a past entry, and item 1 starts a new workout from the
        // copy. Any other id is ignored.
        when(itemId){
            0-> addPastWorkout(idWorkout)
            1-> startNewWorkout(idWorkout)
        }

    }

    override fun dispose() {
        // doAsync blocks are not tracked in disposables, so clearing does not stop them.
        disposables.clear()
    }

}
