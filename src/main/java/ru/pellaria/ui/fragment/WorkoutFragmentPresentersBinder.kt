/*
 * Lets Moxy bind WorkoutFragment's single presenter field: providePresenter creates a new
 * WorkoutPresenter, and bind assigns it to the fragment's presenter property.
 */
package ru.pellaria.ui.fragment

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.pellaria.presenter.WorkoutPresenter

class `WorkoutFragment$$PresentersBinder` : moxy.PresenterBinder<WorkoutFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in WorkoutFragment>> {
        val presenters: MutableList<PresenterField<in WorkoutFragment>> = ArrayList(1)

        presenters.add(PresenterBinder())
        return presenters
    }

    class PresenterBinder : PresenterField<WorkoutFragment>("presenter", null, WorkoutPresenter::class.java) {
        override fun bind(target: WorkoutFragment, presenter: MvpPresenter<*>) {
            // The cast relies on providePresenter returning a WorkoutPresenter.
            target.presenter = presenter as WorkoutPresenter
        }

        override fun providePresenter(delegateTag: WorkoutFragment): MvpPresenter<*> {
            return WorkoutPresenter()
        }
    }
}
