/*
 * Gives Moxy the view state for GraphPresenter by returning a new GraphView$$State on every call.
 */
package ru.pellaria.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.pellaria.view.`GraphView$$State`

class `GraphPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `GraphView$$State`()
    }
}
