/*
 * Tells the moxy library how to fill the fragment's presenter field. getPresenterFields returns a
 * single PresenterField whose providePresenter builds a new CreateTemplatePresenter and whose bind
 * stores that presenter into the target fragment.
 */
package ru.pellaria.ui.fragment

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.pellaria.presenter.CreateTemplatePresenter

class `CreateTemplateFragment$$PresentersBinder`: moxy.PresenterBinder<CreateTemplateFragment>() {


    inner class PresenterBinder: PresenterField<CreateTemplateFragment>("presenter", null, CreateTemplatePresenter::class.java) {
        override fun bind(target: CreateTemplateFragment?, presenter: MvpPresenter<*>?) {
            // A null target is skipped, and a presenter of any other class makes this cast throw.
            target?.presenter = presenter as CreateTemplatePresenter
        }

        override fun providePresenter(delegateTag: CreateTemplateFragment?): MvpPresenter<*> {
            return CreateTemplatePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in CreateTemplateFragment>> {
        val list = mutableListOf<PresenterField<in CreateTemplateFragment>>()
        list.plusAssign(PresenterBinder())
        return list
    }

}
