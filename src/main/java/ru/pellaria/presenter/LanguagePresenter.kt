/*
 * Presenter for a LanguageView: Dagger fills the three injected fields when the object is built,
 * view commands go out through Moxy's viewState, and dispose empties the shared disposable
 * container.
 */
package ru.pellaria.presenter

import android.content.SharedPreferences

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import moxy.InjectViewState
import moxy.MvpPresenter

import ru.pellaria.base.BasePresenter
import ru.pellaria.base.PellariaApp
import ru.pellaria.di.components.DaggerServiceComponent
import ru.pellaria.roomdb.AppDatabase
import ru.pellaria.view.LanguageView

@InjectViewState
class LanguagePresenter : MvpPresenter<LanguageView>(), BasePresenter {
    @Inject
    lateinit var disposables: CompositeDisposable

    @Inject
    lateinit var roomDatabase: AppDatabase

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Injection runs in init, so the lateinit fields are set before any method can touch them.
     */
    init {
        DaggerServiceComponent.builder()
            .appComponent(PellariaApp.appComponent)
            .build()
            .inject(this)
    }

    fun showAlert(code:String) {
        viewState.showAlert(code)
    }

    fun getExercises(trainingId: Long) {
    }

    override fun dispose() {
        disposables.clear()
    }

}
