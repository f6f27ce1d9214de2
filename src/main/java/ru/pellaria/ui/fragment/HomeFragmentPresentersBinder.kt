/*
 * Gives Moxy the single presenter field of HomeFragment, registered under "presenter" for
 * HomePresenter. When Moxy needs a presenter, providePresenter builds one and bind stores it in
 * the fragment's lateinit field.
 */
package ru.pellaria.ui.fragment

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.pellaria.presenter.HomePresenter

// Binds the injected HomePresenter into HomeFragment
class `HomeFragment$$PresentersBinder` : moxy.PresenterBinder<HomeFragment>() {

    override fun getPresenterFields(): List<PresenterField<in HomeFragment>> {
        val presenterBinders = ArrayList<PresenterField<in HomeFragment>>(1)

        presenterBinders.add(PresenterBinder())

        return presenterBinders
    }

    inner class PresenterBinder : PresenterField<HomeFragment>("presenter", null, HomePresenter::class.java) {
        override fun bind(delegated: HomeFragment, presenter: MvpPresenter<*>) {
            // Any presenter other than HomePresenter makes this cast throw ClassCastException.
            delegated.presenter = presenter as HomePresenter
        }

        override fun providePresenter(delegated: HomeFragment): MvpPresenter<*> {
            // Each call builds a new HomePresenter with no arguments.
            return HomePresenter()
        }
    }
}
