/*
 * Supplies Moxy with the presenter binding for ActionWorkoutFragment. getPresenterFields returns a
 * one-element list holding a PresenterField tagged "presenter". Moxy creates an
 * ActionWorkoutPresenter through providePresenter and then passes it to bind, which assigns it to
 * the fragment.
 */
package ru.pellaria.ui.fragment

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.pellaria.presenter.ActionWorkoutPresenter

class `ActionWorkoutFragment$$PresentersBinder` : moxy.PresenterBinder<ActionWorkoutFragment>() {
    /**
     * Get [PresenterField]'s list for concrete [ActionWorkoutFragment]
     *
     * @return list of [PresenterField]'s
     */
    override fun getPresenterFields(): List<PresenterField<in ActionWorkoutFragment>> {
        val presenters = ArrayList<PresenterField<in ActionWorkoutFragment>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }

    inner class PresenterBinder : PresenterField<ActionWorkoutFragment>("presenter", null, ActionWorkoutPresenter::class.java) {
        override fun bind(fragment: ActionWorkoutFragment, presenter: MvpPresenter<*>) {
            // The cast only succeeds for an ActionWorkoutPresenter, such as the one
            // providePresenter creates; any other MvpPresenter throws ClassCastException here.
            fragment.presenter = presenter as ActionWorkoutPresenter
        }

        override fun providePresenter(fragment: ActionWorkoutFragment): MvpPresenter<*> = ActionWorkoutPresenter()
    }
}
