package ru.pellaria.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import ru.pellaria.view.`PurchaseView$$State`

// Moxy resolves this provider by its generated name
class `PurchasePresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * A new state object per call, typed to match PurchaseView.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `PurchaseView$$State`()
}
