/*
 * Connects Moxy to DetailExerciseFragment's "presenter" field. Its one PresenterField, with a null
 * tag, creates a new DetailExercisePresenter on request, and bind casts the supplied presenter and
 * stores it in the fragment.
 */
package ru.pellaria.ui.fragment

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.pellaria.presenter.DetailExercisePresenter

class `DetailExerciseFragment$$PresentersBinder` : moxy.PresenterBinder<DetailExerciseFragment>() {
    override fun getPresenterFields() = mutableListOf<PresenterField<in DetailExerciseFragment>>(
            PresenterBinder()
    )

    inner class PresenterBinder : PresenterField<DetailExerciseFragment>(
            "presenter",
            null,
            DetailExercisePresenter::class.java) {
        override fun bind(fragment: DetailExerciseFragment, presenter: MvpPresenter<*>) {
            // A presenter of any other type fails this cast with a ClassCastException.
            fragment.presenter = presenter as DetailExercisePresenter
        }

        override fun providePresenter(fragment: DetailExerciseFragment) = DetailExercisePresenter()
    }

}
