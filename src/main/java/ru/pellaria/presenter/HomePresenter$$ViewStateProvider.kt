package ru.pellaria.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import ru.pellaria.view.`HomeView$$State`

/**
 * Each call returns a new `HomeView$$State` instance.
 */
class `HomePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `HomeView$$State`()
}
