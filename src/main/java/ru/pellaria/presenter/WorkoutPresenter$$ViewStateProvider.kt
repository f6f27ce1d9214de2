/*
 * Supplies Moxy with a new TrainView$$State, the view state that WorkoutPresenter drives through
 * its viewState property.
 */
package ru.pellaria.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.pellaria.view.`TrainView$$State`

class `WorkoutPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `TrainView$$State`()
    }
}
