/*
 * Gives a TrainingPresenter its CompositeDisposable, AppDatabase and SharedPreferences through
 * Dagger's MembersInjector. The injector keeps one Provider for each; injectMembers resolves them
 * in turn and passes each value to the matching static setter.
 */
package ru.pellaria.presenter;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.pellaria.roomdb.AppDatabase;

public final class TrainingPresenter_MembersInjector implements MembersInjector<TrainingPresenter> {
  private final Provider<CompositeDisposable> disposablesProvider;

  private final Provider<AppDatabase> roomDatabaseProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Only references are stored; no provider is called until injectMembers runs.
   */
  public TrainingPresenter_MembersInjector(Provider<CompositeDisposable> disposablesProvider,
      Provider<AppDatabase> roomDatabaseProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.disposablesProvider = disposablesProvider;
    this.roomDatabaseProvider = roomDatabaseProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<TrainingPresenter> create(
      Provider<CompositeDisposable> disposablesProvider,
      Provider<AppDatabase> roomDatabaseProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new TrainingPresenter_MembersInjector(disposablesProvider, roomDatabaseProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(TrainingPresenter instance) {
    // Disposables first, then database, then preferences. A throwing get ends injection early with
    // only the earlier fields set, and null values pass through.
    injectDisposables(instance, disposablesProvider.get());
    injectRoomDatabase(instance, roomDatabaseProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  /**
   * Static, so a value can be assigned without this injector; the direct write requires the field
   * to be non-private.
   */
  public static void injectDisposables(TrainingPresenter instance,
      CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  public static void injectRoomDatabase(TrainingPresenter instance, AppDatabase roomDatabase) {
    instance.roomDatabase = roomDatabase;
  }

  public static void injectSharedPreferences(TrainingPresenter instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
