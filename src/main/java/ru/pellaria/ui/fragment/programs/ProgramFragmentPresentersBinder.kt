/*
 * Lets Moxy fill ProgramFragment's presenter field. getPresenterFields reports that one field,
 * providePresenter creates a new ProgramPresenter when Moxy needs one, and bind stores it in the
 * fragment's lateinit presenter, which has to happen before the fragment uses it.
 */
package ru.pellaria.ui.fragment.programs

import moxy.MvpPresenter
import moxy.presenter.PresenterField

import ru.pellaria.presenter.ProgramPresenter

class `ProgramFragment$$PresentersBinder` : moxy.PresenterBinder<ProgramFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in ProgramFragment>> {
        val presenterBinders = ArrayList<PresenterField<in ProgramFragment>>(1)
        presenterBinders.add(PresenterBinder())
        return presenterBinders
    }

    inner class PresenterBinder : PresenterField<ProgramFragment>("presenter", null, ProgramPresenter::class.java) {
        override fun bind(target: ProgramFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ProgramPresenter
        }

        override fun providePresenter(delegateTag: ProgramFragment): MvpPresenter<*> {
            return ProgramPresenter()
        }
    }
}
