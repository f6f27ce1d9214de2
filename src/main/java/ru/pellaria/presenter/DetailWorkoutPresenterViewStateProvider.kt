/*
 * Gives Moxy a new DetailWorkoutView$$State instance whenever DetailWorkoutPresenter needs a view
 * state.
 */
package ru.pellaria.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import ru.pellaria.view.`DetailWorkoutView$$State`

class `DetailWorkoutPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `DetailWorkoutView$$State`()
    }
}
