package ru.pellaria.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import ru.pellaria.base.`BaseView$$State`

// Moxy resolves this provider by its generated name
class `RelaxPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Must return BaseView's state, because the presenter's view type is BaseView.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `BaseView$$State`()
}
