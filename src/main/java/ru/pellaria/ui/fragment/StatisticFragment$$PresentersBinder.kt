/*
 * Tells Moxy how to supply a StatisticFragment with its presenter. The single registered field
 * builds a fresh StatisticPresenter in providePresenter, and bind casts it and assigns it to the
 * fragment's presenter property.
 */
package ru.pellaria.ui.fragment

import moxy.MvpPresenter
import moxy.presenter.PresenterField

import ru.pellaria.presenter.StatisticPresenter

class `StatisticFragment$$PresentersBinder`: moxy.PresenterBinder<StatisticFragment>() {

    override fun getPresenterFields() = arrayListOf<PresenterField<in StatisticFragment>>().apply {
        add(PresenterBinder())
    }

    inner class PresenterBinder : PresenterField<StatisticFragment>(
        "presenter",
            null, StatisticPresenter::class.java) {

        public override fun bind(fragment: StatisticFragment, presenter: MvpPresenter<*>?) {
            fragment.presenter = presenter as StatisticPresenter
        }

        public override fun providePresenter(fragment: StatisticFragment) = StatisticPresenter()

    }

}
