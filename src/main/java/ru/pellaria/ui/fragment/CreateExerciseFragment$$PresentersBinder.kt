/*
 * Binds a CreateExercisePresenter to CreateExerciseFragment's presenter field for the Moxy
 * library. The binder reports one field, and that field creates a new presenter and assigns it
 * into the fragment.
 */
package ru.pellaria.ui.fragment

import moxy.MvpPresenter
import moxy.presenter.PresenterField

import ru.pellaria.presenter.CreateExercisePresenter

class `CreateExerciseFragment$$PresentersBinder` : moxy.PresenterBinder<CreateExerciseFragment>() {
      override fun getPresenterFields(): MutableList<PresenterField<in CreateExerciseFragment>> {
        val presenterBinders = ArrayList<PresenterField<in CreateExerciseFragment>>(1)
        presenterBinders.add(PresenterBinder())
        return presenterBinders
    }

    inner class PresenterBinder : PresenterField<CreateExerciseFragment>("presenter", null, CreateExercisePresenter::class.java) {
        override fun bind(target: CreateExerciseFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter only ever returns a CreateExercisePresenter.
            target.presenter = presenter as CreateExercisePresenter
        }

        override fun providePresenter(delegateTag: CreateExerciseFragment): MvpPresenter<*> {
            return CreateExercisePresenter()
        }
    }
}
