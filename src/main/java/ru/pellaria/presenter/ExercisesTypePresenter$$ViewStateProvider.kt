/*
 * Gives Moxy the view state for ExercisesTypePresenter by returning a new ExercisesTypeView$$State
 * on every call.
 */
package ru.pellaria.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.pellaria.view.`ExercisesTypeView$$State`

class `ExercisesTypePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ExercisesTypeView$$State`()
    }
}
