/*
 * Supplies presenter objects with their shared dependencies: an RxJava CompositeDisposable, a Room
 * database and SharedPreferences. A Builder collects a SubscriptionsModule (optional, defaulted)
 * and an AppComponent (required), then calls the private constructor, which wires a memoizing
 * provider for the disposable container. Each public inject overload forwards to a private helper
 * that writes the fields through that presenter's MembersInjector. Because the disposable provider
 * is memoized per component instance, every presenter injected through one component receives the
 * same CompositeDisposable. The database and preferences are fetched from the AppComponent again
 * on every injection.
 */
package ru.pellaria.di.components;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.pellaria.di.modules.SubscriptionsModule;
import ru.pellaria.di.modules.SubscriptionsModule_ProvidesCompositeSubscriptionsFactory;
import ru.pellaria.presenter.ActionWorkoutPresenter;
import ru.pellaria.presenter.ActionWorkoutPresenter_MembersInjector;
import ru.pellaria.presenter.CreateExercisePresenter;
import ru.pellaria.presenter.CreateExercisePresenter_MembersInjector;
import ru.pellaria.presenter.CreateTemplatePresenter;
import ru.pellaria.presenter.CreateTemplatePresenter_MembersInjector;
import ru.pellaria.presenter.DetailExercisePresenter;
import ru.pellaria.presenter.DetailExercisePresenter_MembersInjector;
import ru.pellaria.presenter.DetailStatisticPresenter;
import ru.pellaria.presenter.DetailStatisticPresenter_MembersInjector;
import ru.pellaria.presenter.DetailSuperWorkoutPresenter;
import ru.pellaria.presenter.DetailSuperWorkoutPresenter_MembersInjector;
import ru.pellaria.presenter.DetailWorkoutPresenter;
import ru.pellaria.presenter.DetailWorkoutPresenter_MembersInjector;
import ru.pellaria.presenter.DictionaryPresenter;
import ru.pellaria.presenter.DictionaryPresenter_MembersInjector;
import ru.pellaria.presenter.ExercisesPresenter;
import ru.pellaria.presenter.ExercisesPresenter_MembersInjector;
import ru.pellaria.presenter.ExercisesTypePresenter;
import ru.pellaria.presenter.ExercisesTypePresenter_MembersInjector;
import ru.pellaria.presenter.GraphPresenter;
import ru.pellaria.presenter.GraphPresenter_MembersInjector;
import ru.pellaria.presenter.HistoryPresenter;
import ru.pellaria.presenter.HistoryPresenter_MembersInjector;
import ru.pellaria.presenter.HomePresenter;
import ru.pellaria.presenter.HomePresenter_MembersInjector;
import ru.pellaria.presenter.InfoProgramPresenter;
import ru.pellaria.presenter.InfoProgramPresenter_MembersInjector;
import ru.pellaria.presenter.InfoTemplatePresenter;
import ru.pellaria.presenter.InfoTemplatePresenter_MembersInjector;
import ru.pellaria.presenter.InfoWorkoutPresenter;
import ru.pellaria.presenter.InfoWorkoutPresenter_MembersInjector;
import ru.pellaria.presenter.LanguagePresenter;
import ru.pellaria.presenter.LanguagePresenter_MembersInjector;
import ru.pellaria.presenter.ProgramPresenter;
import ru.pellaria.presenter.ProgramPresenter_MembersInjector;
import ru.pellaria.presenter.PurchasePresenter;
import ru.pellaria.presenter.PurchasePresenter_MembersInjector;
import ru.pellaria.presenter.RelaxPresenter;
import ru.pellaria.presenter.RelaxPresenter_MembersInjector;
import ru.pellaria.presenter.SettingsPresenter;
import ru.pellaria.presenter.SettingsPresenter_MembersInjector;
import ru.pellaria.presenter.StatisticPresenter;
import ru.pellaria.presenter.StatisticPresenter_MembersInjector;
import ru.pellaria.presenter.TrainingPresenter;
import ru.pellaria.presenter.TrainingPresenter_MembersInjector;
import ru.pellaria.presenter.WorkoutPresenter;
import ru.pellaria.presenter.WorkoutPresenter_MembersInjector;

/**
 * Implements ServiceComponent by field-injecting already-constructed presenters rather than
 * creating them. Instances come only from Builder.build(), because the constructor is private.
 */
public final class DaggerServiceComponent implements ServiceComponent {
  /**
   * Parent component that roomDatabase() and sharedPreferences() are read from on each injection;
   * it is never null here because build() rejects a missing one.
   */
  private final AppComponent appComponent;

  /**
   * Assigned once in initialize() rather than in the constructor body. After construction it holds
   * a DoubleCheck wrapper, so its first get() creates the CompositeDisposable and every later
   * get() returns that same object.
   */
  private Provider<CompositeDisposable> providesCompositeSubscriptionsProvider;

  /**
   * Stores the parent component before calling initialize(), so the field is set before any
   * provider is built. Both arguments have already been null-checked or defaulted by the Builder.
   */
  private DaggerServiceComponent(SubscriptionsModule subscriptionsModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(subscriptionsModuleParam, appComponentParam);

  }

  /**
   * Entry point for callers; a Builder starts empty, and appComponent(...) must be called before
   * build() or build() throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once per component. The appComponentParam argument is not read here, because the
   * AppComponent dependencies are fetched lazily inside each inject helper instead.
   */
  private void initialize(final SubscriptionsModule subscriptionsModuleParam,
      final AppComponent appComponentParam) {
    // DoubleCheck.provider wraps the module factory so the module's CompositeDisposable method
    // runs at most once for this component, with thread-safe caching. As a result, disposing or
    // clearing the container from one presenter affects every other presenter injected by the same
    // component.
    this.providesCompositeSubscriptionsProvider = DoubleCheck.provider(SubscriptionsModule_ProvidesCompositeSubscriptionsFactory.create(subscriptionsModuleParam));
  }

  /**
   * Each inject overload is picked at compile time by the argument's static type and delegates to
   * a matching private helper; the helper's return value is discarded because injection mutates
   * the passed instance in place.
   */
  @Override
  public void inject(HomePresenter homePresenter) {
    injectHomePresenter(homePresenter);
  }

  @Override
  public void inject(TrainingPresenter trainingPresenter) {
    injectTrainingPresenter(trainingPresenter);
  }

  @Override
  public void inject(CreateTemplatePresenter createTemplatePresenter) {
    injectCreateTemplatePresenter(createTemplatePresenter);
  }

  /**
   * Delegates to a helper that sets only the disposables and the database, with no
   * SharedPreferences, unlike the home and training overloads above.
   */
  @Override
  public void inject(CreateExercisePresenter createExercisePresenter) {
    injectCreateExercisePresenter(createExercisePresenter);
  }

  @Override
  public void inject(InfoTemplatePresenter infoTemplatePresenter) {
    injectInfoTemplatePresenter(infoTemplatePresenter);
  }

  /**
   * Like the info-template overload, this one sets no SharedPreferences on the presenter.
   */
  @Override
  public void inject(InfoWorkoutPresenter infoWorkoutPresenter) {
    injectInfoWorkoutPresenter(infoWorkoutPresenter);
  }

  @Override
  public void inject(StatisticPresenter statisticPresenter) {
    injectStatisticPresenter(statisticPresenter);
  }

  @Override
  public void inject(DetailStatisticPresenter detailStatisticPresenter) {
    injectDetailStatisticPresenter(detailStatisticPresenter);
  }

  @Override
  public void inject(SettingsPresenter settingsPresenter) {
    injectSettingsPresenter(settingsPresenter);
  }

  /**
   * The graph presenter is another that receives only the disposables and the database.
   */
  @Override
  public void inject(GraphPresenter graphPresenter) {
    injectGraphPresenter(graphPresenter);
  }

  @Override
  public void inject(WorkoutPresenter workoutPresenter) {
    injectWorkoutPresenter(workoutPresenter);
  }

  @Override
  public void inject(DetailWorkoutPresenter detailWorkoutPresenter) {
    injectDetailWorkoutPresenter(detailWorkoutPresenter);
  }

  @Override
  public void inject(ExercisesPresenter exercisesPresenter) {
    injectExercisesPresenter(exercisesPresenter);
  }

  @Override
  public void inject(HistoryPresenter historyPresenter) {
    injectHistoryPresenter(historyPresenter);
  }

  @Override
  public void inject(DetailExercisePresenter detailExercisePresenter) {
    injectDetailExercisePresenter(detailExercisePresenter);
  }

  @Override
  public void inject(DictionaryPresenter dictionaryPresenter) {
    injectDictionaryPresenter(dictionaryPresenter);
  }

  @Override
  public void inject(ProgramPresenter programPresenter) {
    injectProgramPresenter(programPresenter);
  }

  @Override
  public void inject(InfoProgramPresenter infoProgramPresenter) {
    injectInfoProgramPresenter(infoProgramPresenter);
  }

  @Override
  public void inject(LanguagePresenter languagePresenter) {
    injectLanguagePresenter(languagePresenter);
  }

  @Override
  public void inject(ExercisesTypePresenter exercisesTypePresenter) {
    injectExercisesTypePresenter(exercisesTypePresenter);
  }

  @Override
  public void inject(RelaxPresenter relaxPresenter) {
    injectRelaxPresenter(relaxPresenter);
  }

  @Override
  public void inject(ActionWorkoutPresenter actionWorkoutPresenter) {
    injectActionWorkoutPresenter(actionWorkoutPresenter);
  }

  @Override
  public void inject(DetailSuperWorkoutPresenter detailSuperWorkoutPresenter) {
    injectDetailSuperWorkoutPresenter(detailSuperWorkoutPresenter);
  }

  @Override
  public void inject(PurchasePresenter purchasePresenter) {
    injectPurchasePresenter(purchasePresenter);
  }

  /**
   * Injects three fields in a fixed order: disposables, then database, then preferences. A null
   * from either AppComponent accessor throws NullPointerException partway through, leaving earlier
   * fields already set on the instance.
   */
  private HomePresenter injectHomePresenter(HomePresenter instance) {
    // Calling get() here creates the CompositeDisposable the first time any presenter is injected;
    // later injections reuse the cached object from the provider.
    HomePresenter_MembersInjector.injectDisposables(instance, providesCompositeSubscriptionsProvider.get());
    // checkNotNull turns a null database from the parent component into a NullPointerException
    // with this message, rather than leaving a null field in the presenter.
    HomePresenter_MembersInjector.injectRoomDatabase(instance, Preconditions.checkNotNull(appComponent.roomDatabase(), "Cannot return null from a non-@Nullable component method"));
    // The same null guard applies to the preferences. Each call goes back to appComponent, so
    // whether presenters share one SharedPreferences object depends on how the parent component
    // provides it.
    HomePresenter_MembersInjector.injectSharedPreferences(instance, Preconditions.checkNotNull(appComponent.sharedPreferences(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private TrainingPresenter injectTrainingPresenter(TrainingPresenter instance) {
    TrainingPresenter_MembersInjector.injectDisposables(instance, providesCompositeSubscriptionsProvider.get());
    TrainingPresenter_MembersInjector.injectRoomDatabase(instance, Preconditions.checkNotNull(appComponent.roomDatabase(), "Cannot return null from a non-@Nullable component method"));
    TrainingPresenter_MembersInjector.injectSharedPreferences(instance, Preconditions.checkNotNull(appComponent.sharedPreferences(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private CreateTemplatePresenter injectCreateTemplatePresenter(CreateTemplatePresenter instance) {
    CreateTemplatePresenter_MembersInjector.injectDisposables(instance, providesCompositeSubscriptionsProvider.get());
    CreateTemplatePresenter_MembersInjector.injectRoomDatabase(instance, Preconditions.checkNotNull(appComponent.roomDatabase(), "Cannot return null from a non-@Nullable component method"));
    CreateTemplatePresenter_MembersInjector.injectSharedPreferences(instance, Preconditions.checkNotNull(appComponent.sharedPreferences(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Only two fields are written for this presenter. If its MembersInjector ever gains a
   * preferences setter, this helper must add the matching call, or the field stays unset.
   */
  private CreateExercisePresenter injectCreateExercisePresenter(CreateExercisePresenter instance) {
    CreateExercisePresenter_MembersInjector.injectDisposables(instance, providesCompositeSubscriptionsProvider.get());
    CreateExercisePresenter_MembersInjector.injectRoomDatabase(instance, Preconditions.checkNotNull(appComponent.roomDatabase(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Writes disposables and database only; no preferences are supplied.
   */
  private InfoTemplatePresenter injectInfoTemplatePresenter(InfoTemplatePresenter instance) {
    InfoTemplatePresenter_MembersInjector.injectDisposables(instance, providesCompositeSubscriptionsProvider.get());
    InfoTemplatePresenter_MembersInjector.injectRoomDatabase(instance, Preconditions.checkNotNull(appComponent.roomDatabase(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private InfoWorkoutPresenter injectInfoWorkoutPresenter(InfoWorkoutPresenter instance) {
    InfoWorkoutPresenter_MembersInjector.injectDisposables(instance, providesCompositeSubscriptionsProvider.get());
    InfoWorkoutPresenter_MembersInjector.injectRoomDatabase(instance, Preconditions.checkNotNull(appComponent.roomDatabase(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Follows the three-step pattern: shared disposable first, then the null-checked database and
   * preferences.
   */
  private StatisticPresenter injectStatisticPresenter(StatisticPresenter instance) {
    StatisticPresenter_MembersInjector.injectDisposables(instance, providesCompositeSubscriptionsProvider.get());
    StatisticPresenter_MembersInjector.injectRoomDatabase(instance, Preconditions.checkNotNull(appComponent.roomDatabase(), "Cannot return null from a non-@Nullable component method"));
    StatisticPresenter_MembersInjector.injectSharedPreferences(instance, Preconditions.checkNotNull(appComponent.sharedPreferences(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Writes disposables and database only, matching the create-exercise and info-workout helpers.
   */
  private DetailStatisticPresenter injectDetailStatisticPresenter(
      DetailStatisticPresenter instance) {
    DetailStatisticPresenter_MembersInjector.injectDisposables(instance, providesCompositeSubscriptionsProvider.get());
    DetailStatisticPresenter_MembersInjector.injectRoomDatabase(instance, Preconditions.checkNotNull(appComponent.roomDatabase(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private SettingsPresenter injectSettingsPresenter(SettingsPresenter instance) {
    SettingsPresenter_MembersInjector.injectDisposables(instance, providesCompositeSubscriptionsProvider.get());
    SettingsPresenter_MembersInjector.injectRoomDatabase(instance, Preconditions.checkNotNull(appComponent.roomDatabase(), "Cannot return null from a non-@Nullable component method"));
    SettingsPresenter_MembersInjector.injectSharedPreferences(instance, Preconditions.checkNotNull(appComponent.sharedPreferences(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Writes disposables and database only; the graph presenter gets no preferences from this
   * component.
   */
  private GraphPresenter injectGraphPresenter(GraphPresenter instance) {
    GraphPresenter_MembersInjector.injectDisposables(instance, providesCompositeSubscriptionsProvider.get());
    GraphPresenter_MembersInjector.injectRoomDatabase(instance, Preconditions.checkNotNull(appComponent.roomDatabase(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Full three-dependency injection; the disposable it receives is the same object handed to every
   * other presenter from this component.
   */
  private WorkoutPresenter injectWorkoutPresenter(WorkoutPresenter instance) {
    WorkoutPresenter_MembersInjector.injectDisposables(instance, providesCompositeSubscriptionsProvider.get());
    WorkoutPresenter_MembersInjector.injectRoomDatabase(instance, Preconditions.checkNotNull(appComponent.roomDatabase(), "Cannot return null from a non-@Nullable component method"));
    WorkoutPresenter_MembersInjector.injectSharedPreferences(instance, Preconditions.checkNotNull(appComponent.sharedPreferences(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private DetailWorkoutPresenter injectDetailWorkoutPresenter(DetailWorkoutPresenter instance) {
    DetailWorkoutPresenter_MembersInjector.injectDisposables(instance, providesCompositeSubscriptionsProvider.get());
    DetailWorkoutPresenter_MembersInjector.injectRoomDatabase(instance, Preconditions.checkNotNull(appComponent.roomDatabase(), "Cannot return null from a non-@Nullable component method"));
    DetailWorkoutPresenter_MembersInjector.injectSharedPreferences(instance, Preconditions.checkNotNull(appComponent.sharedPreferences(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ExercisesPresenter injectExercisesPresenter(ExercisesPresenter instance) {
    ExercisesPresenter_MembersInjector.injectDisposables(instance, providesCompositeSubscriptionsProvider.get());
    ExercisesPresenter_MembersInjector.injectRoomDatabase(instance, Preconditions.checkNotNull(appComponent.roomDatabase(), "Cannot return null from a non-@Nullable component method"));
    ExercisesPresenter_MembersInjector.injectSharedPreferences(instance, Preconditions.checkNotNull(appComponent.sharedPreferences(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private HistoryPresenter injectHistoryPresenter(HistoryPresenter instance) {
    HistoryPresenter_MembersInjector.injectDisposables(instance, providesCompositeSubscriptionsProvider.get());
    HistoryPresenter_MembersInjector.injectRoomDatabase(instance, Preconditions.checkNotNull(appComponent.roomDatabase(), "Cannot return null from a non-@Nullable component method"));
    HistoryPresenter_MembersInjector.injectSharedPreferences(instance, Preconditions.checkNotNull(appComponent.sharedPreferences(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private DetailExercisePresenter injectDetailExercisePresenter(DetailExercisePresenter instance) {
    DetailExercisePresenter_MembersInjector.injectDisposables(instance, providesCompositeSubscriptionsProvider.get());
    DetailExercisePresenter_MembersInjector.injectRoomDatabase(instance, Preconditions.checkNotNull(appComponent.roomDatabase(), "Cannot return null from a non-@Nullable component method"));
    DetailExercisePresenter_MembersInjector.injectSharedPreferences(instance, Preconditions.checkNotNull(appComponent.sharedPreferences(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private DictionaryPresenter injectDictionaryPresenter(DictionaryPresenter instance) {
    DictionaryPresenter_MembersInjector.injectDisposables(instance, providesCompositeSubscriptionsProvider.get());
    DictionaryPresenter_MembersInjector.injectRoomDatabase(instance, Preconditions.checkNotNull(appComponent.roomDatabase(), "Cannot return null from a non-@Nullable component method"));
    DictionaryPresenter_MembersInjector.injectSharedPreferences(instance, Preconditions.checkNotNull(appComponent.sharedPreferences(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ProgramPresenter injectProgramPresenter(ProgramPresenter instance) {
    ProgramPresenter_MembersInjector.injectDisposables(instance, providesCompositeSubscriptionsProvider.get());
    ProgramPresenter_MembersInjector.injectRoomDatabase(instance, Preconditions.checkNotNull(appComponent.roomDatabase(), "Cannot return null from a non-@Nullable component method"));
    ProgramPresenter_MembersInjector.injectSharedPreferences(instance, Preconditions.checkNotNull(appComponent.sharedPreferences(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Unlike the other three-field helpers, this one sets preferences before the database. With a
   * null database, the preferences field is therefore already written when the exception is
   * thrown.
   */
  private InfoProgramPresenter injectInfoProgramPresenter(InfoProgramPresenter instance) {
    InfoProgramPresenter_MembersInjector.injectDisposables(instance, providesCompositeSubscriptionsProvider.get());
    InfoProgramPresenter_MembersInjector.injectSharedPreferences(instance, Preconditions.checkNotNull(appComponent.sharedPreferences(), "Cannot return null from a non-@Nullable component method"));
    InfoProgramPresenter_MembersInjector.injectRoomDatabase(instance, Preconditions.checkNotNull(appComponent.roomDatabase(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private LanguagePresenter injectLanguagePresenter(LanguagePresenter instance) {
    LanguagePresenter_MembersInjector.injectDisposables(instance, providesCompositeSubscriptionsProvider.get());
    LanguagePresenter_MembersInjector.injectRoomDatabase(instance, Preconditions.checkNotNull(appComponent.roomDatabase(), "Cannot return null from a non-@Nullable component method"));
    LanguagePresenter_MembersInjector.injectSharedPreferences(instance, Preconditions.checkNotNull(appComponent.sharedPreferences(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ExercisesTypePresenter injectExercisesTypePresenter(ExercisesTypePresenter instance) {
    ExercisesTypePresenter_MembersInjector.injectDisposables(instance, providesCompositeSubscriptionsProvider.get());
    ExercisesTypePresenter_MembersInjector.injectRoomDatabase(instance, Preconditions.checkNotNull(appComponent.roomDatabase(), "Cannot return null from a non-@Nullable component method"));
    ExercisesTypePresenter_MembersInjector.injectSharedPreferences(instance, Preconditions.checkNotNull(appComponent.sharedPreferences(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private RelaxPresenter injectRelaxPresenter(RelaxPresenter instance) {
    RelaxPresenter_MembersInjector.injectDisposables(instance, providesCompositeSubscriptionsProvider.get());
    RelaxPresenter_MembersInjector.injectRoomDatabase(instance, Preconditions.checkNotNull(appComponent.roomDatabase(), "Cannot return null from a non-@Nullable component method"));
    RelaxPresenter_MembersInjector.injectSharedPreferences(instance, Preconditions.checkNotNull(appComponent.sharedPreferences(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ActionWorkoutPresenter injectActionWorkoutPresenter(ActionWorkoutPresenter instance) {
    ActionWorkoutPresenter_MembersInjector.injectDisposables(instance, providesCompositeSubscriptionsProvider.get());
    ActionWorkoutPresenter_MembersInjector.injectRoomDatabase(instance, Preconditions.checkNotNull(appComponent.roomDatabase(), "Cannot return null from a non-@Nullable component method"));
    ActionWorkoutPresenter_MembersInjector.injectSharedPreferences(instance, Preconditions.checkNotNull(appComponent.sharedPreferences(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private DetailSuperWorkoutPresenter injectDetailSuperWorkoutPresenter(
      DetailSuperWorkoutPresenter instance) {
    DetailSuperWorkoutPresenter_MembersInjector.injectDisposables(instance, providesCompositeSubscriptionsProvider.get());
    DetailSuperWorkoutPresenter_MembersInjector.injectRoomDatabase(instance, Preconditions.checkNotNull(appComponent.roomDatabase(), "Cannot return null from a non-@Nullable component method"));
    DetailSuperWorkoutPresenter_MembersInjector.injectSharedPreferences(instance, Preconditions.checkNotNull(appComponent.sharedPreferences(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Last helper; it uses the same three-field sequence and the same shared disposable as the home
   * presenter.
   */
  private PurchasePresenter injectPurchasePresenter(PurchasePresenter instance) {
    PurchasePresenter_MembersInjector.injectDisposables(instance, providesCompositeSubscriptionsProvider.get());
    PurchasePresenter_MembersInjector.injectRoomDatabase(instance, Preconditions.checkNotNull(appComponent.roomDatabase(), "Cannot return null from a non-@Nullable component method"));
    PurchasePresenter_MembersInjector.injectSharedPreferences(instance, Preconditions.checkNotNull(appComponent.sharedPreferences(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Mutable, single-use collector of construction inputs. Setters return this for chaining, and
   * build() may be called more than once, each time yielding a separate component with its own
   * CompositeDisposable.
   */
  public static final class Builder {
    /**
     * Stays null unless the caller supplies a module; build() replaces null with a fresh default
     * module.
     */
    private SubscriptionsModule subscriptionsModule;

    /**
     * Required dependency; build() fails fast if this is still null.
     */
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * A null argument throws NullPointerException right away, so a module cannot be explicitly
     * cleared back to the default once set.
     */
    public Builder subscriptionsModule(SubscriptionsModule subscriptionsModule) {
      this.subscriptionsModule = Preconditions.checkNotNull(subscriptionsModule);
      return this;
    }

    /**
     * Rejects null immediately with NullPointerException. Omitting this call is caught later, in
     * build(), with a different exception.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Resolves defaults and requirements in this order: default the module, then verify the parent
     * component, then construct. Example: a builder given only an AppComponent yields a component
     * backed by new SubscriptionsModule().
     */
    public ServiceComponent build() {
      // The optional module is created only when the caller did not supply one, so a
      // caller-provided module is kept as is.
      if (subscriptionsModule == null) {
        this.subscriptionsModule = new SubscriptionsModule();
      }
      // Throws IllegalStateException naming AppComponent when appComponent(...) was never called.
      // This happens before the constructor runs, so no provider is created for an incomplete
      // builder.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Both inputs are non-null at this point. The returned object is typed as the
      // ServiceComponent interface, so callers see only the inject overloads.
      return new DaggerServiceComponent(subscriptionsModule, appComponent);
    }
  }
}
