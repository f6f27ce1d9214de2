/*
 * Supplies Moxy with the view state for DictionaryPresenter, returning a fresh
 * DictionaryView$$State on every call.
 */
package ru.pellaria.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.pellaria.view.`DictionaryView$$State`

class `DictionaryPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `DictionaryView$$State`()
    }
}
