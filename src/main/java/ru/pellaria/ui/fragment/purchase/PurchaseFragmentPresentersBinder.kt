/*
 * Tells Moxy how to fill PurchaseFragment's presenter field. It returns one field binder, which
 * creates a new PurchasePresenter and assigns it to the fragment's presenter property.
 */
package ru.pellaria.ui.fragment.purchase

import java.util.ArrayList

import moxy.MvpPresenter
import moxy.presenter.PresenterField

import ru.pellaria.presenter.PurchasePresenter

class `PurchaseFragment$$PresentersBinder` : moxy.PresenterBinder<PurchaseFragment>() {

    inner class PresenterBinder : PresenterField<PurchaseFragment>(
        "presenter",
        null,
        PurchasePresenter::class.java
    ) {
        override fun bind(target: PurchaseFragment, presenter: MvpPresenter<*>) {
            // The cast holds for presenters this binder provides, since providePresenter returns
            // only PurchasePresenter.
            target.presenter = presenter as PurchasePresenter
        }

        override fun providePresenter(delegateView: PurchaseFragment): MvpPresenter<*> {
            return PurchasePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in PurchaseFragment>> {
        val list = ArrayList<PresenterField<in PurchaseFragment>>(1)
        list.add(PresenterBinder())
        return list
    }
}
