/*
 * Loads the exercises of one training from Room and passes view events to InfoTemplateView through
 * Moxy's viewState. Dagger fills the disposable container and the database in init, so every
 * method can use them. Each subscription is collected in disposables, and dispose clears them,
 * which drops results still pending.
 */
package ru.pellaria.presenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import moxy.InjectViewState
import moxy.MvpPresenter

import org.jetbrains.anko.doAsync

import ru.pellaria.base.BasePresenter
import ru.pellaria.base.PellariaApp
import ru.pellaria.di.components.DaggerServiceComponent
import ru.pellaria.roomdb.AppDatabase
import ru.pellaria.view.InfoTemplateView

@InjectViewState
class InfoTemplatePresenter : MvpPresenter<InfoTemplateView>(), BasePresenter {

    @Inject
    lateinit var disposables: CompositeDisposable

    @Inject
    lateinit var roomDatabase: AppDatabase

    init {
        // Injection runs in init, so disposables and roomDatabase are set before any method runs;
        // PellariaApp.appComponent must already exist when the presenter is created.
        DaggerServiceComponent.builder().appComponent(PellariaApp.appComponent).build().inject(this)
    }

    fun getExercises(trainingId: Long){
        doAsync {
            // The query is subscribed on the IO scheduler and observed on the main thread, so
            // showExercises runs on the UI thread. An error reaches the empty second lambda and
            // leaves the view unchanged.
            disposables.add(roomDatabase.exerciseTemplateItemDao().getExercises(trainingId).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe ({ exercises->
                        viewState.showExercises(exercises)
                    },{

                    }))
        }
    }

    fun onInfoClick(code: String) {
        // Only relays the code to the view and does no lookup of its own.
        viewState.onInfoClick(code)
    }

    override fun dispose() {
        // clear disposes the current subscriptions but keeps the container usable, so later
        // getExercises calls can still add to it.
        disposables.clear()
    }

}
