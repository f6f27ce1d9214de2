/*
 * Turns a saved workout template into a new workout and stores it through Room on an Anko
 * background thread. The whole object graph is built on the calling thread and handed to
 * saveTraining in one call, and the view gets no callback afterwards. Dependencies are injected in
 * the init block during construction.
 */
package ru.pellaria.presenter

import android.content.SharedPreferences

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import moxy.InjectViewState
import moxy.MvpPresenter
import org.jetbrains.anko.doAsync

import ru.pellaria.base.BasePresenter
import ru.pellaria.base.PellariaApp
import ru.pellaria.di.components.DaggerServiceComponent
import ru.pellaria.roomdb.AppDatabase
import ru.pellaria.roomdb.entity.relation.ExerciseWorkoutWithApproaches
import ru.pellaria.roomdb.entity.relation.TemplateWithExercises
import ru.pellaria.roomdb.entity.relation.WorkoutWithExercises
import ru.pellaria.roomdb.entity.workout.ApproachWorkout
import ru.pellaria.view.DetailExerciseView

@InjectViewState
class DetailExercisePresenter : MvpPresenter<DetailExerciseView>(), BasePresenter {
    @Inject
    lateinit var roomDatabase: AppDatabase
    @Inject
    lateinit var sharedPreferences: SharedPreferences
    @Inject
    lateinit var disposables: CompositeDisposable

    override fun dispose() {
        disposables.clear()
    }

    /**
     * Copies a template into workout objects: the exercise list first, then each exercise's
     * approaches. The workout is saved under the given name.
     */
    fun createWorkoutFromTemplate(item: TemplateWithExercises, name: String) {
        // The workout keeps the template's viewType, date and template fields; only the name comes
        // from the caller.
        val workout = WorkoutWithExercises(name = name, viewType = item.viewType, date = item.date,
                template = item.template)
        val exerciseList = mutableListOf<ExerciseWorkoutWithApproaches>()
        item.exercises.forEach { templateExercise ->
            val workoutEx = ExerciseWorkoutWithApproaches(name = templateExercise.name!!,
                    muscle_group = templateExercise.muscle_group, viewType = templateExercise.viewType
            )
            val approachesList = mutableListOf<ApproachWorkout>()
            templateExercise.approaches.forEach { app ->
                val approach = ApproachWorkout(app.name, app.exerciseId, app.repeatCount, weight = app.weight)
                approachesList += approach
            }
            workoutEx.approaches = approachesList
            exerciseList.add(workoutEx)
        }
        workout.exercises = exerciseList
        doAsync { roomDatabase.workoutItemDao().saveTraining(workout) }
    }

    init {
        DaggerServiceComponent.builder().appComponent(PellariaApp.appComponent).build().inject(this)
    }
}
