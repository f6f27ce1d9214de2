/*
 * Binds the presenter field of LanguageFragment for Moxy: the field named "presenter" is filled
 * with a new LanguagePresenter, and bind casts the presenter Moxy hands back before storing it.
 */
package ru.pellaria.ui.fragment

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.pellaria.presenter.LanguagePresenter

// Moxy locates this binder by its class name.
class `LanguageFragment$$PresentersBinder` : moxy.PresenterBinder<LanguageFragment>() {
  override fun getPresenterFields(): List<PresenterField<in LanguageFragment>> = arrayListOf(PresenterBinder())

  inner class PresenterBinder : PresenterField<LanguageFragment>("presenter", null, LanguagePresenter::class.java) {
    override fun bind(target: LanguageFragment, presenter: MvpPresenter<*>) {
      // The cast fails if Moxy passes any presenter other than a LanguagePresenter.
      target.presenter = presenter as LanguagePresenter
    }

    override fun providePresenter(delegateProvider: LanguageFragment): MvpPresenter<*> = LanguagePresenter()
  }
}
