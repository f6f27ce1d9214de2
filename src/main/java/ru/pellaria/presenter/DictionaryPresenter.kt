/*
 * Backs the dictionary screen: it loads stored exercises, replaces the exercise dictionary table,
 * and turns program lists into programs ready for display, with localized names and muscle-group
 * summaries. Dependencies arrive by Dagger injection when the presenter is built, so every method
 * can use the database right away. Database work runs off the main thread, through RxJava on the
 * io scheduler or through Anko's doAsync. Results reach the view on the UI thread through
 * viewState. Each Rx subscription is added to the shared CompositeDisposable, which dispose
 * clears.
 */
package ru.pellaria.presenter

import android.content.Context
import android.content.SharedPreferences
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
import ru.pellaria.roomdb.entity.program.ExerciseDictionary
import ru.pellaria.roomdb.entity.program.relation.ProgramWithTemplates
import ru.pellaria.utils.extensions.getStringResourceByName
import ru.pellaria.view.DictionaryView

@InjectViewState
class DictionaryPresenter: MvpPresenter<DictionaryView>(), BasePresenter {

    @Inject
    lateinit var roomDatabase: AppDatabase
    @Inject
    lateinit var sharedPreferences: SharedPreferences
    @Inject
    lateinit var disposables: CompositeDisposable

    /**
     * Injection runs as the presenter is built, so PellariaApp.appComponent must already exist;
     * without it the lateinit fields stay unset and throw on first use.
     */
    init {
        DaggerServiceComponent.builder()
                .appComponent(PellariaApp.appComponent)
                .build().inject(this)
    }


    fun onItemClick(exercise: ProgramWithTemplates) {
        viewState.onItemClick(exercise)
    }

    /**
     * Queries on the io scheduler and delivers on the main thread; the subscription is kept in
     * disposables so dispose can stop it.
     */
    fun getAllExercises() {
        disposables.add(roomDatabase.programDao().getAllExercise()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.isEmpty()) {

                    } else {

                    }
                }, { }))
    }

    fun saveExercises(exercises: List<ExerciseDictionary>?) {
        doAsync {
            // The table is cleared first so the saved list replaces the stored dictionary. A null
            // list returns before this delete, leaving the table as it was.
            exercises ?: return@doAsync
            roomDatabase.programDao().deleteExercises()
            // Whatever the DAO insert returns is handed to the view's savePrograms on the UI
            // thread.
            roomDatabase.programDao().saveExercises(exercises).run {
                uiThread { viewState.savePrograms(this@run) }
            }
        }
    }

    /**
     * Passes straight through to getProgramsWithoutSave; nothing is written to the database here.
     */
    fun savePrograms(programs: List<ProgramWithTemplates>?, context: Context) {
        getProgramsWithoutSave(programs, context)
    }

    fun getProgramsWithoutSave(programs: List<ProgramWithTemplates>?, context: Context) {
        // The whole list is wrapped as one item, mapped program by program and gathered back by
        // toList, so the view gets a single list; subscribeOn puts the blocking DAO lookups on the
        // io scheduler.
        disposables.add(Flowable.just(programs)
                .flatMapSingle { array ->
                    Flowable.fromIterable(array)
                            .map { program ->
                                val muscleGroups = mutableSetOf<String>()
                                // Every exercise of every template is looked up by code; its
                                // dictionary fields are copied onto it and its muscle groups go
                                // into a set, so repeats count once.
                                program.templateList.forEach { it ->
                                    it.exerciseList.forEach { programExercise ->
                                        roomDatabase.programDao().getExerciseByCode(programExercise.code).run {
                                            // Muscle groups may be stored as a "|"-separated list
                                            if (this.muscleGroups.contains("|")) {
                                                muscleGroups.addAll(this.muscleGroups.split("|"))
                                            } else {
                                                muscleGroups.add(this.muscleGroups)
                                            }

                                            programExercise.muscleGroups = this.muscleGroups
                                            programExercise.muscleAdditional = this.muscleAdditional
                                            programExercise.muscleTarget = this.muscleTarget
                                            programExercise.type = this.type
                                        }
                                    }
                                }
                                // Example: groups "chest|triceps" and "chest" give the set {chest,
                                // triceps}, joined with ", " after each name is resolved as a
                                // string resource.
                                program.groupMuscle = muscleGroups.joinToString { it.getStringResourceByName(context) }
                                program.name = program.nameResources.getStringResourceByName(context)
                                program
                            }
                            .toList()
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Only a non-empty list reaches showPrograms.
                    if (it.isEmpty()) {

                    } else {
                        viewState.showPrograms(it)
                    }
                }, { }))
    }

    override fun dispose() {
        disposables.clear()
    }
}
