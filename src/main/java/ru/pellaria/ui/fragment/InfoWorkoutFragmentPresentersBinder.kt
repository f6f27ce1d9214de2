/*
 * Connects the Moxy presenter to InfoWorkoutFragment. It declares one field named "presenter" with
 * a null tag, creates a new InfoWorkoutPresenter when one is needed, and writes the instance into
 * the fragment's lateinit field in bind.
 */
package ru.pellaria.ui.fragment

import moxy.MvpPresenter
import moxy.presenter.PresenterField

import ru.pellaria.presenter.InfoWorkoutPresenter

class `InfoWorkoutFragment$$PresentersBinder` : moxy.PresenterBinder<InfoWorkoutFragment>() {

    override fun getPresenterFields() =
        listOf(
            PresenterBinder()
        )

    inner class PresenterBinder
        : PresenterField<InfoWorkoutFragment>("presenter", null, InfoWorkoutPresenter::class.java) {

        override fun bind(target: InfoWorkoutFragment, presenter: MvpPresenter<*>?) {
            target.presenter = presenter as InfoWorkoutPresenter
        }

        // Each call returns a fresh presenter with no arguments.
        override fun providePresenter(fragment: InfoWorkoutFragment): MvpPresenter<*> {
            return InfoWorkoutPresenter()
        }

    }
}
