/*
 * Sets a presenter's disposables and room database fields from two Dagger providers. Construction
 * only stores the providers, and injectMembers takes a value from each with get and hands it to
 * the matching static setter.
 */
package ru.pellaria.presenter;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.pellaria.roomdb.AppDatabase;

public final class CreateExercisePresenter_MembersInjector implements MembersInjector<CreateExercisePresenter> {
  private final Provider<CompositeDisposable> disposablesProvider;

  /**
   * This provider is resolved only inside injectMembers, once for each call to it.
   */
  private final Provider<AppDatabase> roomDatabaseProvider;

  public CreateExercisePresenter_MembersInjector(
      Provider<CompositeDisposable> disposablesProvider,
      Provider<AppDatabase> roomDatabaseProvider) {
    this.disposablesProvider = disposablesProvider;
    this.roomDatabaseProvider = roomDatabaseProvider;
  }

  public static MembersInjector<CreateExercisePresenter> create(
      Provider<CompositeDisposable> disposablesProvider,
      Provider<AppDatabase> roomDatabaseProvider) {
    return new CreateExercisePresenter_MembersInjector(disposablesProvider, roomDatabaseProvider);
  }

  @Override
  public void injectMembers(CreateExercisePresenter instance) {
    // Disposables are set first, so if the database provider then throws, that assignment stays in
    // place.
    injectDisposables(instance, disposablesProvider.get());
    injectRoomDatabase(instance, roomDatabaseProvider.get());
  }

  public static void injectDisposables(CreateExercisePresenter instance,
      CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  /**
   * Writes the field directly, so it cannot be private in the presenter. A null value is stored
   * without any check.
   */
  public static void injectRoomDatabase(CreateExercisePresenter instance,
      AppDatabase roomDatabase) {
    instance.roomDatabase = roomDatabase;
  }
}
