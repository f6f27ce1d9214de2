package ru.pellaria.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import ru.pellaria.view.`SettingsView$$State`

// Moxy resolves this provider by its generated name
class `SettingsPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * A new state object per call, typed to match SettingsView.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `SettingsView$$State`()
}
