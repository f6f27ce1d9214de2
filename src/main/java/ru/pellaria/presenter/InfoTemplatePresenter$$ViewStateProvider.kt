/*
 * Supplies Moxy with the view state for InfoTemplatePresenter by returning a new
 * InfoTemplateView$$State on each getViewState call.
 */
package ru.pellaria.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import ru.pellaria.view.`InfoTemplateView$$State`

class `InfoTemplatePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `InfoTemplateView$$State`()
    }
}
