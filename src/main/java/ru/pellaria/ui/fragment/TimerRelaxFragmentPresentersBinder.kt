/*
 * Supplies Moxy with TimerRelaxFragment's single presenter field. providePresenter constructs a
 * new RelaxPresenter, and bind assigns the presenter Moxy hands back to the fragment's presenter
 * property, so it is set before onViewCreated reads its shared preferences.
 */
package ru.pellaria.ui.fragment

import moxy.MvpPresenter
import moxy.presenter.PresenterField

import ru.pellaria.presenter.RelaxPresenter

class `TimerRelaxFragment$$PresentersBinder` : moxy.PresenterBinder<TimerRelaxFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in TimerRelaxFragment>> {
        val presenters = ArrayList<PresenterField<in TimerRelaxFragment>>(1)
        presenters.add(PresenterBinder())

        return presenters
    }

    inner class PresenterBinder : PresenterField<TimerRelaxFragment>(
            "presenter",
            null,
            RelaxPresenter::class.java) {

        override fun bind(target: TimerRelaxFragment, presenter: MvpPresenter<*>) {
            // The cast throws if Moxy passes a presenter of another type.
            target.presenter = presenter as RelaxPresenter
        }

        override fun providePresenter(delegateTarget: TimerRelaxFragment): MvpPresenter<*> = RelaxPresenter()
    }
}
