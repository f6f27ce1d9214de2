/*
 * Supplies Moxy with the single presenter field of TrainingFragment: it names the field, creates
 * the TrainingPresenter for it and writes that instance into the fragment's presenter property.
 */
package ru.pellaria.ui.fragment

import moxy.MvpPresenter
import moxy.presenter.PresenterField

import ru.pellaria.presenter.TrainingPresenter

// Generated code
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
class `TrainingFragment$$PresentersBinder` : moxy.PresenterBinder<TrainingFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in TrainingFragment>> = mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<TrainingFragment>(
            "presenter",
            null,
            TrainingPresenter::class.java
    ) {
        override fun bind(target: TrainingFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as TrainingPresenter
        }

        // A new TrainingPresenter is created with no arguments and no use of the fragment.
        override fun providePresenter(delegateView: TrainingFragment): TrainingPresenter = TrainingPresenter()
    }
}
