/*
 * Supplies Moxy with a new InfoWorkoutView$$State for InfoWorkoutPresenter on each getViewState
 * call.
 */
package ru.pellaria.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import ru.pellaria.view.`InfoWorkoutView$$State`

class `InfoWorkoutPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `InfoWorkoutView$$State`()
    }
}
