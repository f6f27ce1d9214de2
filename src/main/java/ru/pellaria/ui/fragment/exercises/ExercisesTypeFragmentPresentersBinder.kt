/*
 * Tells Moxy how to fill ExercisesTypeFragment's one presenter field: the binder creates a new
 * ExercisesTypePresenter when one is needed and assigns the supplied instance to the fragment's
 * presenter property.
 */
package ru.pellaria.ui.fragment.exercises

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.pellaria.presenter.ExercisesTypePresenter

class `ExercisesTypeFragment$$PresentersBinder` :
    moxy.PresenterBinder<ExercisesTypeFragment>() {

    inner class PresenterBinder : PresenterField<ExercisesTypeFragment>(
        "presenter",
        null,
        ExercisesTypePresenter::class.java
    ) {

        override fun bind(target: ExercisesTypeFragment, presenter: MvpPresenter<*>) {
            // The cast throws if any other presenter type is passed in.
            target.presenter = presenter as ExercisesTypePresenter
        }

        override fun providePresenter(delegateTarget: ExercisesTypeFragment): MvpPresenter<*> {
            return ExercisesTypePresenter()
        }

    }

    override fun getPresenterFields(): List<PresenterField<in ExercisesTypeFragment>> {
        val list = ArrayList<PresenterField<in ExercisesTypeFragment>>(1)
        list.add(PresenterBinder())
        return list
    }

}
