/*
 * Supplies Moxy with the view state for ExercisesPresenter, returning a fresh ExercisesView$$State
 * on every call.
 */
package ru.pellaria.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.pellaria.view.`ExercisesView$$State`

class `ExercisesPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ExercisesView$$State`()
    }
}
