/*
 * Sets a presenter's disposables, room database and shared preferences fields from three Dagger
 * providers. The constructor and create only store the providers. injectMembers then calls get on
 * each one and passes the result to the matching static setter, in declaration order.
 */
package ru.pellaria.presenter;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.pellaria.roomdb.AppDatabase;

public final class ExercisesPresenter_MembersInjector implements MembersInjector<ExercisesPresenter> {
  /**
   * Not resolved at construction. get runs on it on every injectMembers call.
   */
  private final Provider<CompositeDisposable> disposablesProvider;

  private final Provider<AppDatabase> roomDatabaseProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ExercisesPresenter_MembersInjector(
      Provider<CompositeDisposable> disposablesProvider,
      Provider<AppDatabase> roomDatabaseProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.disposablesProvider = disposablesProvider;
    this.roomDatabaseProvider = roomDatabaseProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<ExercisesPresenter> create(
      Provider<CompositeDisposable> disposablesProvider,
      Provider<AppDatabase> roomDatabaseProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // Does the same as the constructor, and no provider is resolved here.
    return new ExercisesPresenter_MembersInjector(disposablesProvider, roomDatabaseProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(ExercisesPresenter instance) {
    // If a later provider throws, the fields assigned before it keep their new values.
    injectDisposables(instance, disposablesProvider.get());
    injectRoomDatabase(instance, roomDatabaseProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectDisposables(ExercisesPresenter instance,
      CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  public static void injectRoomDatabase(ExercisesPresenter instance,
      AppDatabase roomDatabase) {
    instance.roomDatabase = roomDatabase;
  }

  /**
   * Can set the field without a provider. A null instance throws NullPointerException, and a null
   * value is stored unchecked.
   */
  public static void injectSharedPreferences(ExercisesPresenter instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
