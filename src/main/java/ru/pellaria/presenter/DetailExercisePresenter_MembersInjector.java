/*
 * Sets a presenter's disposables, room database and shared preferences fields from three Dagger
 * providers. Building this object or calling create only stores the providers. injectMembers then
 * calls get on each one and hands the result to the matching static setter, in the order the
 * fields are declared.
 */
package ru.pellaria.presenter;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.pellaria.roomdb.AppDatabase;

public final class DetailExercisePresenter_MembersInjector implements MembersInjector<DetailExercisePresenter> {
  /**
   * This provider is not resolved until injectMembers, and it is resolved again on each call.
   */
  private final Provider<CompositeDisposable> disposablesProvider;

  private final Provider<AppDatabase> roomDatabaseProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public DetailExercisePresenter_MembersInjector(
      Provider<CompositeDisposable> disposablesProvider,
      Provider<AppDatabase> roomDatabaseProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.disposablesProvider = disposablesProvider;
    this.roomDatabaseProvider = roomDatabaseProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<DetailExercisePresenter> create(
      Provider<CompositeDisposable> disposablesProvider,
      Provider<AppDatabase> roomDatabaseProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // Same effect as the constructor, and no provider is resolved here.
    return new DetailExercisePresenter_MembersInjector(disposablesProvider, roomDatabaseProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(DetailExercisePresenter instance) {
    // The order is fixed, so an exception from a later provider leaves the earlier fields already
    // assigned.
    injectDisposables(instance, disposablesProvider.get());
    injectRoomDatabase(instance, roomDatabaseProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectDisposables(DetailExercisePresenter instance,
      CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  public static void injectRoomDatabase(DetailExercisePresenter instance,
      AppDatabase roomDatabase) {
    instance.roomDatabase = roomDatabase;
  }

  /**
   * Assigns the field directly, so the presenter field cannot be private. A null instance throws
   * NullPointerException.
   */
  public static void injectSharedPreferences(DetailExercisePresenter instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
