/*
 * Inserts a new Exercise row into Room off the main thread, then tells CreateExerciseView which
 * name and groups were stored. Injection in the initializer sets the database before any call.
 */
package ru.pellaria.presenter

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import moxy.InjectViewState
import moxy.MvpPresenter

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

import ru.pellaria.base.BasePresenter
import ru.pellaria.base.PellariaApp
import ru.pellaria.di.components.DaggerServiceComponent
import ru.pellaria.roomdb.AppDatabase
import ru.pellaria.roomdb.entity.exercise.Exercise
import ru.pellaria.view.CreateExerciseView

@InjectViewState
class CreateExercisePresenter : MvpPresenter<CreateExerciseView>(), BasePresenter {
	@Inject
	lateinit var disposables: CompositeDisposable
	@Inject
	lateinit var roomDatabase: AppDatabase

	init {
		DaggerServiceComponent.builder().appComponent(PellariaApp.appComponent).build().inject(this)
	}

	/**
	 * If item is given, its id becomes the fifth constructor argument; otherwise the four-argument
	 * form is used. The second argument is always 0.
	 */
	fun addExercise(item: Exercise?, name: String, muscleGroup: String, muscle_type: String) {
		doAsync {
			if (item != null)
				roomDatabase.exerciseItemDao().insert(Exercise(name, 0, muscleGroup, muscle_type, item.id))
			else
				roomDatabase.exerciseItemDao().insert(Exercise(name, 0, muscleGroup, muscle_type))
			// Runs only after insert returns, on the UI thread.
			uiThread { viewState.addExercise(name, muscleGroup, muscle_type) }
		}

	}

	override fun dispose() {
		disposables.clear()
	}

}
