/*
 * Sets a presenter's disposables, room database and shared preferences fields from three Dagger
 * providers. The constructor and create only store the providers. Nothing is fetched until
 * injectMembers, which calls get on each provider once and passes the value to the matching static
 * setter.
 */
package ru.pellaria.presenter;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.pellaria.roomdb.AppDatabase;

public final class ActionWorkoutPresenter_MembersInjector implements MembersInjector<ActionWorkoutPresenter> {
  /**
   * This provider is not resolved at construction. Its get runs again on every injectMembers call.
   */
  private final Provider<CompositeDisposable> disposablesProvider;

  private final Provider<AppDatabase> roomDatabaseProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ActionWorkoutPresenter_MembersInjector(
      Provider<CompositeDisposable> disposablesProvider,
      Provider<AppDatabase> roomDatabaseProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.disposablesProvider = disposablesProvider;
    this.roomDatabaseProvider = roomDatabaseProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<ActionWorkoutPresenter> create(
      Provider<CompositeDisposable> disposablesProvider,
      Provider<AppDatabase> roomDatabaseProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // Does the same as the constructor, and the providers are not touched here.
    return new ActionWorkoutPresenter_MembersInjector(disposablesProvider, roomDatabaseProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(ActionWorkoutPresenter instance) {
    // Fields are set in a fixed order, so if a later provider throws, the fields already assigned
    // keep their new values.
    injectDisposables(instance, disposablesProvider.get());
    injectRoomDatabase(instance, roomDatabaseProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  /**
   * Can set one field without any provider. The presenter field must be visible from this package,
   * and a null instance throws NullPointerException.
   */
  public static void injectDisposables(ActionWorkoutPresenter instance,
      CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  public static void injectRoomDatabase(ActionWorkoutPresenter instance,
      AppDatabase roomDatabase) {
    instance.roomDatabase = roomDatabase;
  }

  public static void injectSharedPreferences(ActionWorkoutPresenter instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
