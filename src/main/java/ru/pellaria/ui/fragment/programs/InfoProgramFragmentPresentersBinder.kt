/*
 * Connects InfoProgramFragment to Moxy. The binder exposes a single PresenterField for the
 * fragment's presenter property; that field creates a new InfoProgramPresenter on request and
 * writes it back into the fragment in bind.
 */
package ru.pellaria.ui.fragment.programs

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.pellaria.presenter.InfoProgramPresenter

class `InfoProgramFragment$$PresentersBinder` : moxy.PresenterBinder<InfoProgramFragment>() {

  override fun getPresenterFields(): MutableList<PresenterField<in InfoProgramFragment>> {
    return mutableListOf(PresenterBinder())
  }

  inner class PresenterBinder : PresenterField<InfoProgramFragment>("presenter", null,
          InfoProgramPresenter::class.java) {
    override fun bind(target: InfoProgramFragment, presenter: MvpPresenter<*>) {
      // The cast relies on this field's presenter being the InfoProgramPresenter that
      // providePresenter creates.
      target.presenter = presenter as InfoProgramPresenter
    }

    override fun providePresenter(delegateTag: InfoProgramFragment): MvpPresenter<*> {
      return InfoProgramPresenter()
    }
  }
}
