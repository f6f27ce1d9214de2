/*
 * Presenter bound to the generic BaseView that, as written, carries only a Dagger-injected
 * database, preferences and a disposable container. init performs the injection before any member
 * can read the lateinit fields, and dispose clears the container's subscriptions without disposing
 * the container itself.
 */
package ru.pellaria.presenter

import android.content.SharedPreferences

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import moxy.InjectViewState
import moxy.MvpPresenter

import ru.pellaria.base.BasePresenter
import ru.pellaria.base.BaseView
import ru.pellaria.base.PellariaApp
import ru.pellaria.di.components.DaggerServiceComponent
import ru.pellaria.roomdb.AppDatabase

@InjectViewState
class RelaxPresenter : MvpPresenter<BaseView>(), BasePresenter {
    @Inject
    lateinit var disposables: CompositeDisposable

    @Inject
    lateinit var roomDatabase: AppDatabase

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    init {
        DaggerServiceComponent.builder()
            .appComponent(PellariaApp.appComponent)
            .build()
            .inject(this)
    }


    override fun dispose() {
        disposables.clear()
    }

}
