/*
 * Supplies an InfoWorkoutPresenter with a CompositeDisposable and the AppDatabase via Dagger's
 * MembersInjector, storing one Provider for each and resolving both only when injectMembers runs.
 */
package ru.pellaria.presenter;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.pellaria.roomdb.AppDatabase;

public final class InfoWorkoutPresenter_MembersInjector implements MembersInjector<InfoWorkoutPresenter> {
  private final Provider<CompositeDisposable> disposablesProvider;

  private final Provider<AppDatabase> roomDatabaseProvider;

  public InfoWorkoutPresenter_MembersInjector(Provider<CompositeDisposable> disposablesProvider,
      Provider<AppDatabase> roomDatabaseProvider) {
    this.disposablesProvider = disposablesProvider;
    this.roomDatabaseProvider = roomDatabaseProvider;
  }

  public static MembersInjector<InfoWorkoutPresenter> create(
      Provider<CompositeDisposable> disposablesProvider,
      Provider<AppDatabase> roomDatabaseProvider) {
    return new InfoWorkoutPresenter_MembersInjector(disposablesProvider, roomDatabaseProvider);
  }

  @Override
  public void injectMembers(InfoWorkoutPresenter instance) {
    // Each get is followed by its own assignment, so a failure in the database provider leaves
    // only disposables set.
    injectDisposables(instance, disposablesProvider.get());
    injectRoomDatabase(instance, roomDatabaseProvider.get());
  }

  public static void injectDisposables(InfoWorkoutPresenter instance,
      CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  /**
   * Writes the field directly, so the field must stay non-private; passing a null instance throws
   * NullPointerException.
   */
  public static void injectRoomDatabase(InfoWorkoutPresenter instance, AppDatabase roomDatabase) {
    instance.roomDatabase = roomDatabase;
  }
}
