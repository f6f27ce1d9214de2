/*
 * Lets Moxy fill the fragment's presenter field. Its single PresenterField, named "presenter" with
 * a null tag, creates a new DetailSuperWorkoutPresenter in providePresenter and writes it into the
 * lateinit field in bind. This must happen before onViewCreated reads presenter.
 */
package ru.pellaria.ui.fragment

import moxy.MvpPresenter
import moxy.presenter.PresenterField

import ru.pellaria.presenter.DetailSuperWorkoutPresenter

class `DetailSuperWorkoutFragment$$PresentersBinder` : moxy.PresenterBinder<DetailSuperWorkoutFragment>() {
    inner class PresenterBinder : PresenterField<DetailSuperWorkoutFragment>(
            "presenter",
            null,
            DetailSuperWorkoutPresenter::class.java) {
        override fun bind(target: DetailSuperWorkoutFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as DetailSuperWorkoutPresenter
        }

        override fun providePresenter(delegateTag: DetailSuperWorkoutFragment): MvpPresenter<*> = DetailSuperWorkoutPresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in DetailSuperWorkoutFragment>> = mutableListOf(PresenterBinder())
}
