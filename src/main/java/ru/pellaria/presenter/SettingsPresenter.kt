/*
 * Presenter for a SettingsView holding the database, shared preferences and a disposable
 * container, all supplied by a Dagger service component built on the app component in init.
 * dispose clears every subscription in the container, which stays open for new ones.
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
import ru.pellaria.view.SettingsView

@InjectViewState
class SettingsPresenter : MvpPresenter<SettingsView>(), BasePresenter {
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
