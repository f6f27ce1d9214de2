/*
 * Queries stored workout exercises by muscle group and name on the io scheduler and shows the
 * result on the main thread, with an empty-view fallback. Each subscription is kept in disposables
 * so dispose can cancel it.
 */
package ru.pellaria.presenter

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
import ru.pellaria.view.GraphView

@InjectViewState
class GraphPresenter : MvpPresenter<GraphView>(), BasePresenter {

    @Inject
    lateinit var disposables: CompositeDisposable

    @Inject
    lateinit var roomDatabase: AppDatabase

    init {
        //region Dagger2
        DaggerServiceComponent.builder()
                .appComponent(PellariaApp.appComponent)
                .build()
                .inject(this)
        //endregion
    }

    fun getExercises(muscleGroup: String, name: String) {
        disposables.add(roomDatabase.exerciseWorkoutItemDao().getExercises(muscleGroup, name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            // An empty result and a failed query both end in showEmptyView, so the
                            // view cannot tell them apart.
                            if (it.isNotEmpty()) {
                                viewState.showExercises(it)
                            } else {
                                viewState.showEmptyView()
                            }
                        },
                        { viewState.showEmptyView() }
                ))
    }

    /**
     * Cancels pending queries so no result reaches the view afterwards; getExercises can still be
     * called later.
     */
    override fun dispose() {
        disposables.clear()
    }
}
