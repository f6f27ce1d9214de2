/*
 * Supplies Moxy with a fresh view state object for the workout detail presenter when requested.
 */
package ru.pellaria.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import ru.pellaria.view.`DetailSuperWorkoutView$$State`

class `DetailSuperWorkoutPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `DetailSuperWorkoutView$$State`()
}
