/*
 * Lets Moxy create and attach the fragment's HomePresenter. getPresenterFields returns a single
 * field binder; its providePresenter builds a new HomePresenter, and bind casts the presenter Moxy
 * supplies and stores it in the fragment's presenter property.
 */
package ru.pellaria.ui.fragment

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.pellaria.presenter.HomePresenter

// Moxy locates this binder by its class name.
@Suppress("UNCHECKED_CAST")
class `AllTrainsFragment$$PresentersBinder` : moxy.PresenterBinder<AllTrainsFragment>() {
  override fun getPresenterFields(): MutableList<PresenterField<in AllTrainsFragment>> {
    // A capacity of 1 matches the single presenter field being bound.
    val presenters = ArrayList<PresenterField<in AllTrainsFragment>>(1)
    presenters.add(PresenterBinder())
    return presenters
  }

  inner class PresenterBinder : PresenterField<AllTrainsFragment>(
      "presenter",
      null,
      HomePresenter::class.java
  ) {
    override fun bind(target: AllTrainsFragment, presenter: MvpPresenter<*>) {
      // The cast would throw if Moxy supplied a presenter of another class.
      target.presenter = presenter as HomePresenter
    }

    override fun providePresenter(target: AllTrainsFragment): MvpPresenter<*> = HomePresenter()
  }
}
