/*
 * Loads finished workouts in a date range from Room on the io scheduler and shows them, or an
 * empty view, on the main thread. Menu item ids are mapped to view commands, and a clicked workout
 * is passed to the view for navigation.
 */
package ru.pellaria.presenter

import android.content.SharedPreferences
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import moxy.InjectViewState
import moxy.MvpPresenter
import ru.pellaria.base.ACTION_ADD_PAST_TRAINING
import ru.pellaria.base.ACTION_USE_TRAINING
import ru.pellaria.base.BasePresenter
import ru.pellaria.base.HANDSET
import ru.pellaria.base.MONTH
import ru.pellaria.base.PellariaApp
import ru.pellaria.base.THREE_MONTH
import ru.pellaria.base.WEEK
import ru.pellaria.di.components.DaggerServiceComponent
import ru.pellaria.roomdb.AppDatabase
import ru.pellaria.roomdb.entity.workout.Workout
import ru.pellaria.view.HistoryView

@InjectViewState
class HistoryPresenter : MvpPresenter<HistoryView>(), BasePresenter {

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

    /**
     * dateFrom and dateTo go to the DAO unchanged; each call adds a new subscription that stays in
     * disposables until dispose.
     */
    fun getTrainings(dateFrom: Long, dateTo: Long) {
        disposables.add(roomDatabase.workoutItemDao().getAllDone(1, dateFrom, dateTo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            if (it.isNotEmpty()) {
                                viewState.showTrainings(it)
                            } else {
                                viewState.showEmptyView()
                            }
                        },
                        { viewState.showEmptyView() }
                ))
    }

    fun onItemClick(item: Workout) {
        viewState.navigateInfoActivity(item)
    }

    fun onMenuItemClicked(itemId: Int) {
        // An id matching none of these constants does nothing, since this when has no else branch.
        when (itemId) {
            WEEK -> viewState.showWeek()
            MONTH -> viewState.showMonth()
            THREE_MONTH -> viewState.show90Days()
            HANDSET -> viewState.showHandSet()
        }
    }

    /**
     * Handles the history menu separately from the period menu above; unknown ids are ignored the
     * same way.
     */
    fun onMenuItemHistoryClicked(itemId: Int) {
        when (itemId) {
            ACTION_ADD_PAST_TRAINING -> viewState.newWorkout()
            ACTION_USE_TRAINING -> viewState.useWorkout()
        }
    }

    /**
     * Clearing stops any running query, so showTrainings or showEmptyView is not called after
     * dispose.
     */
    override fun dispose() {
        disposables.clear()
    }
}
