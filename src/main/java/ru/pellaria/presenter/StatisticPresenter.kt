/*
 * Loads workout statistics from the Room database and sends them to the Moxy view state. The init
 * block builds a Dagger component from the app component and injects the three lateinit fields, so
 * they are set before any method runs. Each query runs on the IO scheduler and delivers on the
 * main thread. Its subscription joins the shared CompositeDisposable, which dispose clears.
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
import ru.pellaria.view.StatisticView

@InjectViewState
class StatisticPresenter : MvpPresenter<StatisticView>(), BasePresenter {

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
     * A non-empty list goes to showExercises; an empty list or a query error both end in
     * showEmptyView.
     */
    fun getExercises() {
        disposables.add(roomDatabase.exerciseWorkoutItemDao().getAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ list ->
                    if (list.isNotEmpty()) viewState.showExercises(list)
                    else viewState.showEmptyView()
                }, { viewState.showEmptyView() }))

    }

    /**
     * An empty result shows the empty pager, while a query error shows the empty view.
     */
    fun getTrainings() {
        disposables.add(roomDatabase.workoutItemDao().getDoneTrainings()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ list ->
                    if (list.isNotEmpty()) viewState.showTrainings(list)
                    else {
                        viewState.showEmptyPager()
                    }
                }, { viewState.showEmptyView() }))
    }

    fun onItemClick(muscleGroup: String, name: String) {
        viewState.navigateTrainingStatistic(muscleGroup, name)
    }

    /**
     * clear disposes the current subscriptions but keeps the container usable, so later loads can
     * still add to it.
     */
    override fun dispose() {
        disposables.clear()
    }

}
