/*
 * Supplies a new CreateTemplateView$$State instance whenever Moxy asks for this presenter's view
 * state.
 */
package ru.pellaria.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import ru.pellaria.view.`CreateTemplateView$$State`

class `CreateTemplatePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `CreateTemplateView$$State`()
}
