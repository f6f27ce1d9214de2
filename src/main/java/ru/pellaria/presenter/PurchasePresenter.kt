/*
 * Presenter for a PurchaseView that, as written, only holds its Dagger-injected database,
 * preferences and disposable container. Injection runs in init so the fields are ready before use,
 * and dispose clears any subscriptions added to the container while keeping it reusable.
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
import ru.pellaria.view.PurchaseView

@InjectViewState
class PurchasePresenter : MvpPresenter<PurchaseView>(), BasePresenter {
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
