/*
 * Gives Moxy a new EditWorkoutView$$State on each getViewState call, matching
 * ActionWorkoutPresenter's EditWorkoutView type.
 */
package ru.pellaria.presenter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.pellaria.view.EditWorkoutView$$State;

public class ActionWorkoutPresenter$$ViewStateProvider extends ViewStateProvider {
	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new EditWorkoutView$$State();
	}
}
