/*
 * Lets moxy fill DictionaryFragment.presenter. getPresenterFields returns one field descriptor,
 * whose providePresenter creates a new DictionaryPresenter with no arguments and whose bind
 * assigns the given instance to the fragment.
 */
package ru.pellaria.ui.fragment.programs

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.pellaria.presenter.DictionaryPresenter
import java.util.ArrayList

class `DictionaryFragment$$PresentersBinder` : moxy.PresenterBinder<DictionaryFragment>() {

    inner class PresenterBinder : PresenterField<DictionaryFragment>(
        "presenter", null, DictionaryPresenter::class.java) {
        override fun bind(target: DictionaryFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if moxy passes any presenter other than a
            // DictionaryPresenter.
            target.presenter = presenter as DictionaryPresenter
        }

        override fun providePresenter(delegated: DictionaryFragment): MvpPresenter<*> {
            return DictionaryPresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in DictionaryFragment>> {
        val presenters = ArrayList<PresenterField<in DictionaryFragment>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }

}
