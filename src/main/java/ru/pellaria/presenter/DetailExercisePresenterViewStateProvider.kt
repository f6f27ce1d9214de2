/*
 * Supplies a new DetailExerciseView$$State instance whenever Moxy asks for this presenter's view
 * state.
 */
package ru.pellaria.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import ru.pellaria.view.`DetailExerciseView$$State`

class `DetailExercisePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `DetailExerciseView$$State`()
}
