/*
 * Lets Moxy fill DetailStatisticFragment's presenter field. getPresenterFields returns a single
 * PresenterField tagged "presenter" with no presenter id. Its providePresenter creates a new
 * DetailStatisticPresenter, and its bind assigns that instance to the fragment's lateinit field.
 */
package ru.pellaria.ui.fragment

import java.util.ArrayList

import moxy.MvpPresenter
import moxy.presenter.PresenterField

import ru.pellaria.presenter.DetailStatisticPresenter

class `DetailStatisticFragment$$PresentersBinder`: moxy.PresenterBinder<DetailStatisticFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in DetailStatisticFragment>> {
        val list = ArrayList<PresenterField<in DetailStatisticFragment>>(1)
		list.add(PresenterBinder())
		return list
	}

    inner class PresenterBinder : PresenterField<DetailStatisticFragment>("presenter",
        null, DetailStatisticPresenter::class.java) {

        override fun bind(fragment: DetailStatisticFragment, presenter: MvpPresenter<*>) {
            // The field is lateinit, so fragment code that uses presenter before this binding runs
            // throws.
            fragment.presenter = presenter as DetailStatisticPresenter
        }

        override fun providePresenter(fragment: DetailStatisticFragment): MvpPresenter<*> {
            return DetailStatisticPresenter()
        }
    }
}
