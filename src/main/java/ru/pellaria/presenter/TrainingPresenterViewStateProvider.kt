/*
 * Gives Moxy a new TrainingView$$State object each time it asks for the view state.
 */
package ru.pellaria.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import ru.pellaria.view.`TrainingView$$State`

class `TrainingPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `TrainingView$$State`()
}
