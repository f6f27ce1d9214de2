package ru.pellaria.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import ru.pellaria.view.`ProgramView$$State`

// Moxy resolves this provider by its generated name
class `ProgramPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Builds a fresh state per call, typed to match ProgramView.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `ProgramView$$State`()
}
