/*
 * Sets the CompositeDisposable, AppDatabase and SharedPreferences of a StatisticPresenter via
 * Dagger's MembersInjector. The providers captured by create or the constructor are resolved only
 * within injectMembers, and each value goes to its own static setter.
 */
package ru.pellaria.presenter;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.pellaria.roomdb.AppDatabase;

public final class StatisticPresenter_MembersInjector implements MembersInjector<StatisticPresenter> {
  private final Provider<CompositeDisposable> disposablesProvider;

  private final Provider<AppDatabase> roomDatabaseProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public StatisticPresenter_MembersInjector(Provider<CompositeDisposable> disposablesProvider,
      Provider<AppDatabase> roomDatabaseProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.disposablesProvider = disposablesProvider;
    this.roomDatabaseProvider = roomDatabaseProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * Same as calling the constructor; the arguments must follow the order disposables, database,
   * preferences.
   */
  public static MembersInjector<StatisticPresenter> create(
      Provider<CompositeDisposable> disposablesProvider,
      Provider<AppDatabase> roomDatabaseProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new StatisticPresenter_MembersInjector(disposablesProvider, roomDatabaseProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(StatisticPresenter instance) {
    // Assignments happen in call order, so a throwing provider leaves the following fields unset;
    // null results are stored without checks.
    injectDisposables(instance, disposablesProvider.get());
    injectRoomDatabase(instance, roomDatabaseProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectDisposables(StatisticPresenter instance,
      CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  /**
   * Writes directly with no check, so a null database or a repeated call simply replaces the
   * field.
   */
  public static void injectRoomDatabase(StatisticPresenter instance, AppDatabase roomDatabase) {
    instance.roomDatabase = roomDatabase;
  }

  /**
   * Static access lets this field be set on its own; a null instance throws NullPointerException.
   */
  public static void injectSharedPreferences(StatisticPresenter instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
