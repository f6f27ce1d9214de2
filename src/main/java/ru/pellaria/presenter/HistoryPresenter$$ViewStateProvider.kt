/*
 * Gives Moxy the view state for HistoryPresenter by returning a new HistoryView$$State on every
 * call.
 */
package ru.pellaria.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.pellaria.view.`HistoryView$$State`

class `HistoryPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `HistoryView$$State`()
    }
}
