/*
 * Builds a per-fragment graph on top of AppComponent, adds a scoped CompositeDisposable, and
 * injects fields into the listed presenters. Only the bindings AppComponent exposes through its
 * provision methods (context, preferences and database) are visible here. Any other singleton a
 * presenter needs must be exported there first. Each component instance holds a single
 * CompositeDisposable, so presenters injected by the same instance share it.
 */
package ru.pellaria.di.components

import dagger.Component

import ru.pellaria.di.PerFragment
import ru.pellaria.di.modules.SubscriptionsModule
import ru.pellaria.presenter.ActionWorkoutPresenter
import ru.pellaria.presenter.CreateExercisePresenter
import ru.pellaria.presenter.CreateTemplatePresenter
import ru.pellaria.presenter.DetailExercisePresenter
import ru.pellaria.presenter.DetailStatisticPresenter
import ru.pellaria.presenter.DetailSuperWorkoutPresenter
import ru.pellaria.presenter.DetailWorkoutPresenter
import ru.pellaria.presenter.DictionaryPresenter
import ru.pellaria.presenter.ExercisesPresenter
import ru.pellaria.presenter.ExercisesTypePresenter
import ru.pellaria.presenter.GraphPresenter
import ru.pellaria.presenter.HistoryPresenter
import ru.pellaria.presenter.HomePresenter
import ru.pellaria.presenter.InfoProgramPresenter
import ru.pellaria.presenter.InfoTemplatePresenter
import ru.pellaria.presenter.InfoWorkoutPresenter
import ru.pellaria.presenter.LanguagePresenter
import ru.pellaria.presenter.ProgramPresenter
import ru.pellaria.presenter.PurchasePresenter
import ru.pellaria.presenter.RelaxPresenter
import ru.pellaria.presenter.SettingsPresenter
import ru.pellaria.presenter.StatisticPresenter
import ru.pellaria.presenter.TrainingPresenter
import ru.pellaria.presenter.WorkoutPresenter

/**
 * PerFragment must differ from AppComponent's Singleton scope, since Dagger rejects a dependent
 * component that reuses its dependency's scope.
 */
@PerFragment
@Component(dependencies = [AppComponent::class], modules = [SubscriptionsModule::class])
interface ServiceComponent {
fun inject(presenter: InfoProgramPresenter)
fun inject(presenter: InfoTemplatePresenter)
fun inject(presenter: InfoWorkoutPresenter)
fun inject(presenter: ProgramPresenter)

fun inject(presenter: DictionaryPresenter)
fun inject(presenter: ExercisesTypePresenter)
fun inject(presenter: ExercisesPresenter)
fun inject(presenter: DetailExercisePresenter)
fun inject(presenter: CreateTemplatePresenter)
fun inject(presenter: DetailWorkoutPresenter)
fun inject(presenter: DetailSuperWorkoutPresenter)

fun inject(presenter: DetailStatisticPresenter)
fun inject(presenter: GraphPresenter)
fun inject(presenter: StatisticPresenter)
fun inject(presenter: HistoryPresenter)

fun inject(presenter: HomePresenter)
fun inject(presenter: TrainingPresenter)
fun inject(presenter: WorkoutPresenter)
fun inject(presenter: ActionWorkoutPresenter)
fun inject(presenter: RelaxPresenter)

fun inject(presenter: CreateExercisePresenter)


fun inject(presenter: LanguagePresenter)
fun inject(presenter: PurchasePresenter)
fun inject(presenter: SettingsPresenter)
}
