/*
 * Loads and enriches training-program data from the Room database and pushes the results to a
 * ProgramView. Dagger injects the database, preferences and a disposable container in init. Rx
 * chains run their queries on the io scheduler and deliver on the main thread, and each
 * subscription is registered in that container so dispose can cancel it. getExercises fills each
 * program exercise from the dictionary table by code and builds a comma-joined muscle-group
 * summary per template, while saveTemplate writes templates on an Anko background thread and then
 * signals the view.
 */
package ru.pellaria.presenter

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import moxy.InjectViewState
import moxy.MvpPresenter

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

import ru.pellaria.base.BasePresenter
import ru.pellaria.base.PellariaApp
import ru.pellaria.di.components.DaggerServiceComponent
import ru.pellaria.roomdb.AppDatabase
import ru.pellaria.roomdb.entity.program.relation.TemplateWithExercises
import ru.pellaria.utils.extensions.getStringResourceByName
import ru.pellaria.view.ProgramView

@InjectViewState
class ProgramPresenter : MvpPresenter<ProgramView>(), BasePresenter {
    @Inject
    lateinit var disposables: CompositeDisposable

    @Inject
    lateinit var roomDatabase: AppDatabase

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    init {
        DaggerServiceComponent.builder()
            .appComponent(PellariaApp.appComponent)
            .build()
            .inject(this)
    }


    fun onItemClick(exercise: TemplateWithExercises) {
        viewState.onItemClick(exercise)
    }

    fun getTrainings() {
        disposables.add(
            roomDatabase.trainingItemDao().getTrainings()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // An empty training list sends nothing, so the view keeps whatever count
                        // it last showed; errors are only logged.
                        if (it.isNotEmpty()) {
                            viewState.countTrainings(it.size)
                        }
                    },
                    {
                        Log.d("error", "error")
                    })
        )
    }

    /**
     * Takes the roomdb.entity.relation TemplateWithExercises type, not the program.relation type
     * imported above. Rows are saved one call at a time, and saveTemplateDone fires on the UI
     * thread only after the loop finishes.
     */
    fun saveTemplate(trainings: MutableList<ru.pellaria.roomdb.entity.relation.TemplateWithExercises>) {
        doAsync {
            trainings.forEach {
                roomDatabase.trainingItemDao().saveTemplate(it)
            }
            uiThread { viewState.saveTemplateDone() }
        }
    }

    override fun dispose() {
        disposables.clear()
    }

    /**
     * The DAO lookups run inside map on the io thread, and the passed-in exercise objects are
     * changed in place.
     */
    fun getExercises(program: MutableList<TemplateWithExercises>, context: Context) {
        val flow = Flowable.just(program)
            .flatMapSingle {
                Flowable.fromIterable(it)
                    .map { templateWithExercises ->
                        val muscleGroups = mutableSetOf<String>()

                        templateWithExercises.exerciseList.forEach { programExercise ->
                            val dictionaryExercise = roomDatabase.programDao().getExerciseByCode(programExercise.code)
                            // Groups are stored as a |-separated string, and the set drops
                            // repeats, so exercises with chest|triceps and chest give "chest,
                            // triceps" in first-seen order.
                            if (dictionaryExercise.muscleGroups.contains("|"))
                                muscleGroups.addAll(dictionaryExercise.muscleGroups.split("|"))
                            else
                                muscleGroups.add(dictionaryExercise.muscleGroups)

                            programExercise.muscleGroups = dictionaryExercise.muscleGroups
                            programExercise.muscleAdditional = dictionaryExercise.muscleAdditional
                            programExercise.muscleTarget = dictionaryExercise.muscleTarget
                            programExercise.type = dictionaryExercise.type
                            programExercise.name = dictionaryExercise.name
                        }
                        templateWithExercises.groupMuscle = muscleGroups.joinToString(", ")//todo переделать
                        templateWithExercises.name =
                            templateWithExercises.nameResources.getStringResourceByName(context)
                        templateWithExercises
                    }.toList()
            }

        disposables.add(flow
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // An empty program list yields an empty result, and showContent is skipped.
                    if (it.isNotEmpty()) {
                        viewState.showContent(it)
                    }
                }, {
                    Log.e("ProgramPresenter", "getExercises failed", it)
                }))
    }

}
