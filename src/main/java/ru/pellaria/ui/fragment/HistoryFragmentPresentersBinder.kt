/*
 * Tells Moxy that HistoryFragment has one presenter field, named presenter, with no tag and of
 * type HistoryPresenter.
 */
package ru.pellaria.ui.fragment

import moxy.MvpPresenter
import moxy.presenter.PresenterField

import ru.pellaria.presenter.HistoryPresenter

class `HistoryFragment$$PresentersBinder` : moxy.PresenterBinder<HistoryFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in HistoryFragment>> {
        return mutableListOf<PresenterField<in HistoryFragment>>(PresenterBinder())
    }


    inner class PresenterBinder : PresenterField<HistoryFragment>(

            "presenter",
            null,
            HistoryPresenter::class.java
    ) {


        override fun bind(target: HistoryFragment, presenter: MvpPresenter<*>) {
            // Moxy creates each instance with providePresenter, then bind stores it in the
            // fragment; the cast fails if another presenter type arrives.
            target.presenter = presenter as HistoryPresenter
        }


        override fun providePresenter(delegateTarget: HistoryFragment): MvpPresenter<*> {
            return HistoryPresenter()
        }
    }
}
