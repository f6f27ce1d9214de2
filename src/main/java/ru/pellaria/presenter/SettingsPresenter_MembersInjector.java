/*
 * Supplies a SettingsPresenter with a CompositeDisposable, the AppDatabase and SharedPreferences
 * through Dagger's MembersInjector. The three providers are stored at creation; injectMembers
 * pulls a value from each and writes it via the static setter for that field.
 */
package ru.pellaria.presenter;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.pellaria.roomdb.AppDatabase;

public final class SettingsPresenter_MembersInjector implements MembersInjector<SettingsPresenter> {
  private final Provider<CompositeDisposable> disposablesProvider;

  private final Provider<AppDatabase> roomDatabaseProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SettingsPresenter_MembersInjector(Provider<CompositeDisposable> disposablesProvider,
      Provider<AppDatabase> roomDatabaseProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.disposablesProvider = disposablesProvider;
    this.roomDatabaseProvider = roomDatabaseProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<SettingsPresenter> create(
      Provider<CompositeDisposable> disposablesProvider,
      Provider<AppDatabase> roomDatabaseProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SettingsPresenter_MembersInjector(disposablesProvider, roomDatabaseProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(SettingsPresenter instance) {
    // Every injection asks the providers anew, so any sharing of these objects between presenters
    // follows the providers' bindings; if a get throws, the fields after it stay untouched.
    injectDisposables(instance, disposablesProvider.get());
    injectRoomDatabase(instance, roomDatabaseProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  /**
   * Callable without an injector instance, so a value can be set on its own; the presenter field
   * must be non-private for this direct write.
   */
  public static void injectDisposables(SettingsPresenter instance,
      CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  public static void injectRoomDatabase(SettingsPresenter instance, AppDatabase roomDatabase) {
    instance.roomDatabase = roomDatabase;
  }

  /**
   * Last in the injection order, so this field is left unset when an earlier provider fails.
   */
  public static void injectSharedPreferences(SettingsPresenter instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
