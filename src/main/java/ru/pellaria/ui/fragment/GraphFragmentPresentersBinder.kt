/*
 * Lets Moxy create and attach this fragment's presenter. It declares one field named presenter
 * with no tag, builds a new GraphPresenter for it, and casts the presenter back into the
 * fragment's lateinit property.
 */
package ru.pellaria.ui.fragment

import moxy.MvpPresenter
import moxy.presenter.PresenterField

import ru.pellaria.presenter.GraphPresenter

class `GraphFragment$$PresentersBinder` : moxy.PresenterBinder<GraphFragment>() {
	inner class PresenterBinder : PresenterField<GraphFragment>(
		"presenter",
		null,
		GraphPresenter::class.java
	) {
		override fun bind(target: GraphFragment, presenter: MvpPresenter<*>) {
			target.presenter = presenter as GraphPresenter
		}

		override fun providePresenter(delegateTarget: GraphFragment): MvpPresenter<*> = GraphPresenter()
	}

	override fun getPresenterFields(): List<PresenterField<in GraphFragment>> = listOf(PresenterBinder())
}
