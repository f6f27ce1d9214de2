/*
 * Injects a CompositeDisposable, the AppDatabase and SharedPreferences into a PurchasePresenter
 * under Dagger's MembersInjector. One Provider per dependency is held, and injectMembers resolves
 * them one after another, sending each result to the matching static setter.
 */
package ru.pellaria.presenter;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.pellaria.roomdb.AppDatabase;

public final class PurchasePresenter_MembersInjector implements MembersInjector<PurchasePresenter> {
  private final Provider<CompositeDisposable> disposablesProvider;

  private final Provider<AppDatabase> roomDatabaseProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public PurchasePresenter_MembersInjector(Provider<CompositeDisposable> disposablesProvider,
      Provider<AppDatabase> roomDatabaseProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.disposablesProvider = disposablesProvider;
    this.roomDatabaseProvider = roomDatabaseProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<PurchasePresenter> create(
      Provider<CompositeDisposable> disposablesProvider,
      Provider<AppDatabase> roomDatabaseProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PurchasePresenter_MembersInjector(disposablesProvider, roomDatabaseProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(PurchasePresenter instance) {
    // With a null instance, disposablesProvider.get still runs before the assignment throws
    // NullPointerException, because arguments are evaluated first.
    injectDisposables(instance, disposablesProvider.get());
    injectRoomDatabase(instance, roomDatabaseProvider.get());
    // Preferences come last, so they stay unset if either earlier provider fails.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  /**
   * Static, so callers holding a value can set this field alone; the write needs the field to be
   * visible within this package.
   */
  public static void injectDisposables(PurchasePresenter instance,
      CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  public static void injectRoomDatabase(PurchasePresenter instance, AppDatabase roomDatabase) {
    instance.roomDatabase = roomDatabase;
  }

  public static void injectSharedPreferences(PurchasePresenter instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
