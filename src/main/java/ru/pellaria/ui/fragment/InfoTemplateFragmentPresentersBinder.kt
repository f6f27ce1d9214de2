/*
 * Tells Moxy how to fill InfoTemplateFragment's one @InjectPresenter field. Its single
 * PresenterField, named "presenter" with a null tag, makes a new InfoTemplatePresenter in
 * providePresenter. bind casts the instance it is given and stores it in target.presenter, which
 * getBasePresenter then returns.
 */
package ru.pellaria.ui.fragment

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.pellaria.presenter.InfoTemplatePresenter

class `InfoTemplateFragment$$PresentersBinder` :
    moxy.PresenterBinder<InfoTemplateFragment>() {
  override fun getPresenterFields(): List<PresenterField<in InfoTemplateFragment>> {

    return arrayListOf(PresenterBinder())
  }

  inner class PresenterBinder :
      PresenterField<InfoTemplateFragment>(
          "presenter", null, InfoTemplatePresenter::class.java
      ) {

    override fun bind(
      target: InfoTemplateFragment,
      presenter: MvpPresenter<*>
    ) {
      target.presenter = (presenter as InfoTemplatePresenter)
    }

    override fun providePresenter(delegateProvider: InfoTemplateFragment): MvpPresenter<*> = InfoTemplatePresenter()
  }
}
