package ru.pellaria.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import ru.pellaria.view.`LanguageView$$State`

// Moxy resolves this provider by its generated name
class `LanguagePresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * A new state object per call, typed to match LanguageView.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `LanguageView$$State`()
}
