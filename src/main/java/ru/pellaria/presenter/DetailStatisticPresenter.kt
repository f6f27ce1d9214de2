/*
 * Presenter for an exercise statistics screen: it switches between the period views named by the
 * WEEK, MONTH, THREE_MONTH and HANDSET constants and loads matching workout exercises from Room.
 * Query results reach the view on the main thread. Dependencies are injected in the init block.
 */
package ru.pellaria.presenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import moxy.InjectViewState
import moxy.MvpPresenter

import ru.pellaria.base.BasePresenter
import ru.pellaria.base.HANDSET
import ru.pellaria.base.MONTH
import ru.pellaria.base.PellariaApp
import ru.pellaria.base.THREE_MONTH
import ru.pellaria.base.WEEK
import ru.pellaria.di.components.DaggerServiceComponent
import ru.pellaria.roomdb.AppDatabase
import ru.pellaria.view.DetailStatisticView

@InjectViewState
class DetailStatisticPresenter : MvpPresenter<DetailStatisticView>(), BasePresenter {
    @Inject
    lateinit var roomDatabase: AppDatabase
    @Inject
    lateinit var disposables: CompositeDisposable

    override fun dispose() {
        disposables.clear()
    }

    /**
     * A position that matches none of the four constants is ignored.
     */
    fun onMenuItemClicked(position: Int) {
        when (position) {
            WEEK -> viewState.showWeek()
            MONTH -> viewState.showMonth()
            THREE_MONTH -> viewState.show90Days()
            HANDSET -> viewState.showHandSet()
        }
    }

    /**
     * The date pair is passed as its first and second values in that order; results are observed
     * on the main thread, but no subscribeOn is set here. An empty list and an error both end in
     * showEmptyView.
     */
    fun getExercises(muscleGroup: String, name: String, date: Pair<Long, Long>) {
        disposables.add(roomDatabase.exerciseWorkoutItemDao()
                .getExercises(muscleGroup, name, date.first, date.second)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ list ->
                    if (list.isNotEmpty()) {
                        viewState.showExercises(list)
                    } else {
                        viewState.showEmptyView()
                    }
                }, {
                    viewState.showEmptyView()
                }))
    }

    init {
        DaggerServiceComponent.builder().appComponent(PellariaApp.appComponent).build().inject(this)
    }
}
