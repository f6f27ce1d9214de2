/*
 * Presenter for the template editor: most methods pass their arguments straight to the view state
 * with no logic of their own, while a few read or write the Room database. Saves run on Anko
 * background threads, and saveTraining then calls saveTemplateDone back on the main thread.
 * getTraining loads a stored template over RxJava and hands it to addExercises. Dependencies are
 * injected in the init block, so every lateinit field is set once construction finishes. Rx
 * subscriptions go into the shared CompositeDisposable that dispose clears.
 */
package ru.pellaria.presenter

import android.content.SharedPreferences
import android.widget.LinearLayout

import io.reactivex.Observable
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
import ru.pellaria.roomdb.entity.relation.ExerciseTemplateWithApproaches
import ru.pellaria.roomdb.entity.relation.SuperExTemplateWithApproaches
import ru.pellaria.roomdb.entity.relation.TemplateWithExercises
import ru.pellaria.roomdb.entity.template.ApproachTemplate
import ru.pellaria.roomdb.entity.template.ExerciseTemplate
import ru.pellaria.utils.extensions.toExercisesTemplate
import ru.pellaria.view.CreateTemplateView

@InjectViewState
class CreateTemplatePresenter : MvpPresenter<CreateTemplateView>(), BasePresenter {
    @Inject
    lateinit var roomDatabase: AppDatabase
    @Inject
    lateinit var sharedPreferences: SharedPreferences
    /**
     * Holds the getTraining and changeOrder subscriptions; clear() in dispose cancels them but
     * leaves the container usable for later additions.
     */
    @Inject
    lateinit var disposables: CompositeDisposable

    override fun dispose() {
        disposables.clear()
    }

    fun createExercise(position: Int) = viewState.startNewExercise(position)

    /**
     * Inserts the exercise on a background thread; nothing is reported back to the view when it
     * finishes.
     */
    fun saveSuperExercise(exercise: ExerciseTemplate) {
            doAsync { roomDatabase.exerciseTemplateItemDao().insert(exercise) }
    }

    fun saveTraining(training: TemplateWithExercises) {
        doAsync {
            roomDatabase.trainingItemDao().saveTemplate(training)
            // Runs on the main thread once the background save above has completed.
            uiThread { viewState.saveTemplateDone() }
        }
    }

    /**
     * Subscribes on the IO scheduler and delivers on the main thread; the empty error handler
     * means a failed load leaves the view unchanged.
     */
    fun getTraining(id: Long) {
        disposables.add(roomDatabase.trainingItemDao()
                .getTraining(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    viewState.addExercises(it)
                }, {}))
    }

    fun deleteExercise(position: Int, name: String) =
            viewState.deleteExercise(position, name)

    fun addSuperExercise(position: Int) =
            viewState.addSuperExercise(position)

    fun deleteAproach(position: Int, positionApproach: Int, name: String) =
            viewState.deleteApproach(position, positionApproach, name)

    fun changeAproach(position: Int, positionApproach: Int, exercise: ExerciseTemplateWithApproaches) =
            viewState.changeApproach(position, positionApproach, exercise)

    fun changeAproach(exercise: SuperExTemplateWithApproaches) =
            viewState.changeApproach(exercise)

    fun changeSuperAproach(position: Int, positionApproach: Int, exercise: ExerciseTemplateWithApproaches) =
            viewState.changeApproach(position, positionApproach, exercise)

    fun deleteSuperAproach(position: Int, positionApproach: Int, name: String) =
            viewState.deleteSuperApproach(position, positionApproach, name)

    fun addApproach(root: LinearLayout, position: Int, approach: ApproachTemplate) =
            viewState.addApproach(root, position, approach)

    fun showDialogApproach(root: LinearLayout, position: Int, item: ExerciseTemplateWithApproaches) =
            viewState.showDialogApproach(root, position, item)

    fun showDialogApproachCardio(root: LinearLayout, position: Int, item: ExerciseTemplateWithApproaches) =
            viewState.showDialogApproachCardio(root, position, item)

    /**
     * Swaps the position values of the two items in memory only; writing the new order to the
     * database is left to updateItems. For positions 2 and 5, itemFirst ends at 5 and itemSecond
     * at 2.
     */
    fun changeOrder(itemFirst: ExerciseTemplateWithApproaches, itemSecond: ExerciseTemplateWithApproaches) {
        // The single emission only serves to trigger the swap, which runs on the main thread after
        // an IO-thread subscription.
        disposables.add(Observable.just("")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe {
                    val itemFirstPosition = itemFirst.position
                    val itemSecondPosition = itemSecond.position
                    itemFirst.position = itemSecondPosition
                    itemSecond.position = itemFirstPosition
                })
    }

    init {
        // Fills the @Inject fields from a component built on the application's app component; this
        // must run before any method touches them.
        DaggerServiceComponent.builder().appComponent(PellariaApp.appComponent).build().inject(this)
    }

    fun updateItems(items: MutableList<ExerciseTemplateWithApproaches>) {
        doAsync {
            // Converts the view items with toExercisesTemplate and writes them in one updateAll
            // call, off the main thread.
            roomDatabase.exerciseTemplateItemDao().updateAll(items.toExercisesTemplate())
        }
    }
}
