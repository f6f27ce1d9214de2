/*
 * Wires a ProgramPresenter's CompositeDisposable, AppDatabase and SharedPreferences through
 * Dagger's MembersInjector. create and the constructor only keep the three providers;
 * injectMembers is where each is resolved and written through its static setter.
 */
package ru.pellaria.presenter;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.pellaria.roomdb.AppDatabase;

public final class ProgramPresenter_MembersInjector implements MembersInjector<ProgramPresenter> {
  private final Provider<CompositeDisposable> disposablesProvider;

  private final Provider<AppDatabase> roomDatabaseProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ProgramPresenter_MembersInjector(Provider<CompositeDisposable> disposablesProvider,
      Provider<AppDatabase> roomDatabaseProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.disposablesProvider = disposablesProvider;
    this.roomDatabaseProvider = roomDatabaseProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<ProgramPresenter> create(
      Provider<CompositeDisposable> disposablesProvider,
      Provider<AppDatabase> roomDatabaseProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ProgramPresenter_MembersInjector(disposablesProvider, roomDatabaseProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(ProgramPresenter instance) {
    // Every call does a fresh get per dependency, so two injected presenters share a value only if
    // the provider returns the same object; a throw midway leaves the later fields unassigned.
    injectDisposables(instance, disposablesProvider.get());
    injectRoomDatabase(instance, roomDatabaseProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectDisposables(ProgramPresenter instance,
      CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  /**
   * Overwrites any existing value unconditionally, so calling it after injection replaces the
   * database reference.
   */
  public static void injectRoomDatabase(ProgramPresenter instance, AppDatabase roomDatabase) {
    instance.roomDatabase = roomDatabase;
  }

  /**
   * Direct field write; a null instance fails with NullPointerException after the caller has
   * already resolved the value.
   */
  public static void injectSharedPreferences(ProgramPresenter instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
