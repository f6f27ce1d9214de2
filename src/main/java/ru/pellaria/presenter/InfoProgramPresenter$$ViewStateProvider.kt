/*
 * Gives Moxy the view state for InfoProgramPresenter by returning a new InfoProgramView$$State on
 * every call.
 */
package ru.pellaria.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.pellaria.view.`InfoProgramView$$State`

class `InfoProgramPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `InfoProgramView$$State`()
    }
}
