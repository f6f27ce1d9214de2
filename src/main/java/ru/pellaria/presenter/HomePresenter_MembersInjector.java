/*
 * Sets three dependencies on a HomePresenter under Dagger's MembersInjector contract: a
 * CompositeDisposable, the AppDatabase and SharedPreferences. create or the constructor stores one
 * Provider per dependency. injectMembers then takes one value from each provider and passes it to
 * a static setter that writes the presenter field.
 */
package ru.pellaria.presenter;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.pellaria.roomdb.AppDatabase;

public final class HomePresenter_MembersInjector implements MembersInjector<HomePresenter> {
  private final Provider<CompositeDisposable> disposablesProvider;

  private final Provider<AppDatabase> roomDatabaseProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public HomePresenter_MembersInjector(Provider<CompositeDisposable> disposablesProvider,
      Provider<AppDatabase> roomDatabaseProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.disposablesProvider = disposablesProvider;
    this.roomDatabaseProvider = roomDatabaseProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<HomePresenter> create(
      Provider<CompositeDisposable> disposablesProvider,
      Provider<AppDatabase> roomDatabaseProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new HomePresenter_MembersInjector(disposablesProvider, roomDatabaseProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(HomePresenter instance) {
    // The order is disposables, then database, then preferences. If one get call throws, the
    // earlier fields stay set and the later ones are skipped, and a null value is stored
    // unchecked.
    injectDisposables(instance, disposablesProvider.get());
    injectRoomDatabase(instance, roomDatabaseProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  /**
   * Static, so a caller with a ready value can set this one field without a provider; the direct
   * write needs a non-private field in this package.
   */
  public static void injectDisposables(HomePresenter instance, CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  public static void injectRoomDatabase(HomePresenter instance, AppDatabase roomDatabase) {
    instance.roomDatabase = roomDatabase;
  }

  public static void injectSharedPreferences(HomePresenter instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
