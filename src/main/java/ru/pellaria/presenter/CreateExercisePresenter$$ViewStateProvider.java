/*
 * Gives Moxy a new CreateExerciseView$$State on each getViewState call, matching
 * CreateExercisePresenter's CreateExerciseView type.
 */
package ru.pellaria.presenter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.pellaria.view.CreateExerciseView$$State;

public class CreateExercisePresenter$$ViewStateProvider extends ViewStateProvider {
	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new CreateExerciseView$$State();
	}
}
