/*
 * Binds SettingsFragment's presenter field for Moxy: it lists one field binder, which creates a
 * new SettingsPresenter and assigns it to the fragment.
 */
package ru.pellaria.ui.fragment

import moxy.MvpPresenter
import moxy.presenter.PresenterField

import ru.pellaria.presenter.SettingsPresenter

// Moxy resolves this binder by its class name
class `SettingsFragment$$PresentersBinder` : moxy.PresenterBinder<SettingsFragment>() {
    /**
     * The list has a single entry, for the fragment's presenter field.
     */
    override fun getPresenterFields(): MutableList<PresenterField<in SettingsFragment>> =
        mutableListOf<PresenterField<in SettingsFragment>>().apply {
            add(PresenterBinder())
        }


    inner class PresenterBinder : PresenterField<SettingsFragment>(
        "presenter",
        null,
        SettingsPresenter::class.java
    ) {
        override fun bind(target: SettingsFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as SettingsPresenter
        }

        /**
         * Creates a fresh SettingsPresenter, with no arguments, each time Moxy asks for one.
         */
        override fun providePresenter(delegateTag: SettingsFragment): MvpPresenter<*> =
            SettingsPresenter()
    }
}
