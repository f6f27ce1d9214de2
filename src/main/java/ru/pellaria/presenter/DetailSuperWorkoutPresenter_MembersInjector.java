/*
 * Sets a presenter's disposables, room database and shared preferences fields from three Dagger
 * providers. The constructor and create only keep the providers. Each injectMembers call invokes
 * get on each one and passes the values, in field order, to the static setters.
 */
package ru.pellaria.presenter;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.pellaria.roomdb.AppDatabase;

public final class DetailSuperWorkoutPresenter_MembersInjector implements MembersInjector<DetailSuperWorkoutPresenter> {
  /**
   * Not resolved at construction. get is called on it once for each injectMembers call.
   */
  private final Provider<CompositeDisposable> disposablesProvider;

  private final Provider<AppDatabase> roomDatabaseProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public DetailSuperWorkoutPresenter_MembersInjector(
      Provider<CompositeDisposable> disposablesProvider,
      Provider<AppDatabase> roomDatabaseProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.disposablesProvider = disposablesProvider;
    this.roomDatabaseProvider = roomDatabaseProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<DetailSuperWorkoutPresenter> create(
      Provider<CompositeDisposable> disposablesProvider,
      Provider<AppDatabase> roomDatabaseProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // Does the same as the constructor, and the providers are left unresolved.
    return new DetailSuperWorkoutPresenter_MembersInjector(disposablesProvider, roomDatabaseProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(DetailSuperWorkoutPresenter instance) {
    // If a provider throws partway through, the fields set before it keep their new values while
    // the later ones stay untouched.
    injectDisposables(instance, disposablesProvider.get());
    injectRoomDatabase(instance, roomDatabaseProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectDisposables(DetailSuperWorkoutPresenter instance,
      CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  public static void injectRoomDatabase(DetailSuperWorkoutPresenter instance,
      AppDatabase roomDatabase) {
    instance.roomDatabase = roomDatabase;
  }

  /**
   * Writes the presenter field directly, so that field must be visible from this package. A null
   * value is stored as is.
   */
  public static void injectSharedPreferences(DetailSuperWorkoutPresenter instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
