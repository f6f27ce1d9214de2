/*
 * Assigns a RelaxPresenter its CompositeDisposable, AppDatabase and SharedPreferences by way of
 * Dagger's MembersInjector. The injector holds three providers from create or its constructor, and
 * injectMembers resolves them and stores each one through a static setter.
 */
package ru.pellaria.presenter;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.pellaria.roomdb.AppDatabase;

public final class RelaxPresenter_MembersInjector implements MembersInjector<RelaxPresenter> {
  private final Provider<CompositeDisposable> disposablesProvider;

  private final Provider<AppDatabase> roomDatabaseProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Nothing is resolved here; a dependency is obtained only when injectMembers calls its provider.
   */
  public RelaxPresenter_MembersInjector(Provider<CompositeDisposable> disposablesProvider,
      Provider<AppDatabase> roomDatabaseProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.disposablesProvider = disposablesProvider;
    this.roomDatabaseProvider = roomDatabaseProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<RelaxPresenter> create(
      Provider<CompositeDisposable> disposablesProvider,
      Provider<AppDatabase> roomDatabaseProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new RelaxPresenter_MembersInjector(disposablesProvider, roomDatabaseProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(RelaxPresenter instance) {
    // The order is fixed: disposables, database, preferences. A provider that throws stops
    // injection at that point, leaving the earlier fields set, and a null value is stored
    // unchecked.
    injectDisposables(instance, disposablesProvider.get());
    injectRoomDatabase(instance, roomDatabaseProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectDisposables(RelaxPresenter instance, CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  /**
   * There is no null check: whatever value is passed, including null, replaces the current field.
   */
  public static void injectRoomDatabase(RelaxPresenter instance, AppDatabase roomDatabase) {
    instance.roomDatabase = roomDatabase;
  }

  public static void injectSharedPreferences(RelaxPresenter instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
