/*
 * Populates a LanguagePresenter with a CompositeDisposable, the AppDatabase and SharedPreferences
 * using Dagger's MembersInjector. The providers are stored at construction and queried only inside
 * injectMembers, which forwards each result to the static setter for that field.
 */
package ru.pellaria.presenter;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.pellaria.roomdb.AppDatabase;

public final class LanguagePresenter_MembersInjector implements MembersInjector<LanguagePresenter> {
  private final Provider<CompositeDisposable> disposablesProvider;

  private final Provider<AppDatabase> roomDatabaseProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Storing providers rather than values defers obtaining each dependency until a presenter is
   * injected.
   */
  public LanguagePresenter_MembersInjector(Provider<CompositeDisposable> disposablesProvider,
      Provider<AppDatabase> roomDatabaseProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.disposablesProvider = disposablesProvider;
    this.roomDatabaseProvider = roomDatabaseProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<LanguagePresenter> create(
      Provider<CompositeDisposable> disposablesProvider,
      Provider<AppDatabase> roomDatabaseProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new LanguagePresenter_MembersInjector(disposablesProvider, roomDatabaseProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(LanguagePresenter instance) {
    // Fields are set in turn: disposables, database, preferences. An exception from one provider
    // stops the rest, and nothing rejects a null value.
    injectDisposables(instance, disposablesProvider.get());
    injectRoomDatabase(instance, roomDatabaseProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectDisposables(LanguagePresenter instance,
      CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  public static void injectRoomDatabase(LanguagePresenter instance, AppDatabase roomDatabase) {
    instance.roomDatabase = roomDatabase;
  }

  /**
   * Reachable statically, so one field can be set without building this injector; the presenter
   * field must not be private.
   */
  public static void injectSharedPreferences(LanguagePresenter instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
