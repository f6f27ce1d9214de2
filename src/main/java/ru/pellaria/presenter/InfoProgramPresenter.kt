/*
 * Saves a training template in the background and reports completion to the view, and counts
 * stored trainings for the view. The save uses Anko's doAsync with a logging error handler, while
 * the count uses an RxJava subscription kept in disposables.
 */
package ru.pellaria.presenter

import android.content.SharedPreferences
import android.util.Log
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
import ru.pellaria.roomdb.entity.relation.TemplateWithExercises
import ru.pellaria.view.InfoProgramView

@InjectViewState
class InfoProgramPresenter : MvpPresenter<InfoProgramView>(), BasePresenter {

    @Inject
    lateinit var disposables: CompositeDisposable

    @Inject
    lateinit var roomDatabase: AppDatabase

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    init {
        //region Dagger2
        DaggerServiceComponent.builder()
                .appComponent(PellariaApp.appComponent)
                .build()
                .inject(this)
        //endregion
    }

    fun saveTemplate(template: TemplateWithExercises) {
        // A failing save is only logged under the tag error, and saveTemplateDone is then not
        // called.
        doAsync({ Log.d("error", "error", it) }) {
            roomDatabase.trainingItemDao().saveTemplate(template)
            uiThread { viewState.saveTemplateDone() }
        }
    }

    /**
     * Only the size of the list reaches the view, never the trainings themselves.
     */
    fun getTrainings() {
        disposables.add(
                roomDatabase.trainingItemDao().getTrainings()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                {
                                    // For an empty list countTrainings is skipped, so the view
                                    // keeps whatever count it showed before.
                                    if (it.isNotEmpty())
                                        viewState.countTrainings(it.size)
                                },
                                {
                                    Log.d("error", "error")
                                }
                        ))
    }

    fun onInfoClick(code: String) {
        viewState.onInfoClick(code)
    }

    /**
     * Disposing stops a pending count query, so countTrainings is not delivered afterwards.
     */
    override fun dispose() {
        disposables.clear()
    }
}
