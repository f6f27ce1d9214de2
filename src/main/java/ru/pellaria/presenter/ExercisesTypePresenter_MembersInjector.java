/*
 * Sets a presenter's disposables, room database and shared preferences fields from three Dagger
 * providers. Building this object only keeps the providers. Each injectMembers call fetches one
 * value from each with get and hands it to the matching static setter, always in the same order.
 */
package ru.pellaria.presenter;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.pellaria.roomdb.AppDatabase;

public final class ExercisesTypePresenter_MembersInjector implements MembersInjector<ExercisesTypePresenter> {
  /**
   * This provider is not resolved until injectMembers, and it is resolved again on each call.
   */
  private final Provider<CompositeDisposable> disposablesProvider;

  private final Provider<AppDatabase> roomDatabaseProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ExercisesTypePresenter_MembersInjector(
      Provider<CompositeDisposable> disposablesProvider,
      Provider<AppDatabase> roomDatabaseProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.disposablesProvider = disposablesProvider;
    this.roomDatabaseProvider = roomDatabaseProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<ExercisesTypePresenter> create(
      Provider<CompositeDisposable> disposablesProvider,
      Provider<AppDatabase> roomDatabaseProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // Does the same as the constructor, and the providers are not touched.
    return new ExercisesTypePresenter_MembersInjector(disposablesProvider, roomDatabaseProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(ExercisesTypePresenter instance) {
    // An exception from a later provider leaves the earlier fields already assigned.
    injectDisposables(instance, disposablesProvider.get());
    injectRoomDatabase(instance, roomDatabaseProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectDisposables(ExercisesTypePresenter instance,
      CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  public static void injectRoomDatabase(ExercisesTypePresenter instance,
      AppDatabase roomDatabase) {
    instance.roomDatabase = roomDatabase;
  }

  /**
   * Writes the field directly, so the presenter field must be visible from this package. A null
   * value is stored without any check.
   */
  public static void injectSharedPreferences(ExercisesTypePresenter instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
