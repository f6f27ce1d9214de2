/*
 * Connects ExercisesFragment to its presenter for Moxy. getPresenterFields lists one field entry
 * named "presenter", providePresenter creates a new ExercisesPresenter, and bind casts the
 * presenter Moxy passes in and assigns it to the fragment's lateinit presenter property, which
 * must happen before the fragment uses it.
 */
package ru.pellaria.ui.fragment.exercises

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.pellaria.presenter.ExercisesPresenter

@Suppress(
        "UNCHECKED_CAST",
        "PropertyName"
        )
public class `ExercisesFragment$$PresentersBinder` : moxy.PresenterBinder<ExercisesFragment>() {
  override public fun getPresenterFields(): List<PresenterField<in ExercisesFragment>> {
      val presenters = mutableListOf<PresenterField<in ExercisesFragment>>()
      presenters += PresenterBinder()
      return presenters
  }

  public inner class PresenterBinder  : PresenterField<ExercisesFragment>(
      "presenter",
      null,
      ExercisesPresenter::class.java
  ) {
    override public fun bind(target: ExercisesFragment, presenter: MvpPresenter<*>) {
      target.presenter = presenter as ExercisesPresenter
    }

    override public fun providePresenter(delegateTarget: ExercisesFragment): MvpPresenter<*>  =
            ExercisesPresenter()
  }
}
