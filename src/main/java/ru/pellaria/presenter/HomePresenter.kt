/*
 * Loads the finished workouts for the home screen and turns list taps into navigation, speaking to
 * the view only through Moxy's viewState. Its database, preferences and disposable container are
 * injected while the presenter is constructed, from a service component built on the app-wide
 * component. Reads go onto the disposable container, which dispose() clears.
 */
package ru.pellaria.presenter

import android.content.SharedPreferences

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import moxy.InjectViewState
import moxy.MvpPresenter

import ru.pellaria.base.BasePresenter
import ru.pellaria.base.PellariaApp
import ru.pellaria.di.components.DaggerServiceComponent
import ru.pellaria.roomdb.AppDatabase
import ru.pellaria.roomdb.entity.relation.WorkoutWithExercises
import ru.pellaria.view.HomeView

@InjectViewState
class HomePresenter : MvpPresenter<HomeView>(), BasePresenter {

    /**
     * Runs during construction, so every lateinit field below is filled before getTrainings,
     * onItemClick or dispose can read it.
     */
    init {
        DaggerServiceComponent
                .builder()
                .appComponent(PellariaApp.appComponent)
                .build()
                .inject(this)
    }

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var roomDatabase: AppDatabase

    @Inject
    lateinit var disposables: CompositeDisposable

    /**
     * Reads the done workouts on the io scheduler and delivers them on the main thread. An empty
     * list and a failed read both show the empty view.
     */
    fun getTrainings() {
        // The subscription is held in disposables, so dispose() can cancel a read that has not yet
        // returned.
        disposables.add(roomDatabase.workoutItemDao().getDoneTrainings()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ list ->
                    if (list.isNotEmpty()) viewState.showTrainings(list)
                    else viewState.showEmptyView()
                }, { viewState.showEmptyView() }))
    }

    fun onItemClick(item: WorkoutWithExercises) {
        viewState.navigateInfoActivity(item)
    }

    override fun dispose() {
        // clear() disposes the held subscriptions but leaves the container usable, so a later
        // getTrainings call can still add to it.
        disposables.clear()
    }

}
