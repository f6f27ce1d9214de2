/*
 * Lets Moxy fill DetailTrainFragment.presenter: its single untagged PresenterField creates a new
 * DetailWorkoutPresenter in providePresenter, and bind casts the presenter and assigns it to the
 * fragment's field.
 */
package ru.pellaria.ui.fragment

import moxy.MvpPresenter
import moxy.presenter.PresenterField

import ru.pellaria.presenter.DetailWorkoutPresenter

class `DetailTrainFragment$$PresentersBinder` : moxy.PresenterBinder<DetailTrainFragment>() {
    override fun getPresenterFields(): List<PresenterField<in DetailTrainFragment>> = listOf(
        PresenterBinder()
    )

    inner class PresenterBinder : PresenterField<DetailTrainFragment>(
        "presenter",
        null,
        DetailWorkoutPresenter::class.java
    ) {
        override fun bind(
            target: DetailTrainFragment,
            presenter: MvpPresenter<*>
        ) {
            target.presenter = presenter as DetailWorkoutPresenter
        }

        override fun providePresenter(delegateTag: DetailTrainFragment): MvpPresenter<*> =
            DetailWorkoutPresenter()
    }
}
