/*
 * Sets a presenter's disposables, room database and shared preferences fields from three Dagger
 * providers. The providers are only stored when this object is built. Each injectMembers call
 * fetches all three values with get and passes them, in field order, to the static setters.
 */
package ru.pellaria.presenter;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.pellaria.roomdb.AppDatabase;

public final class CreateTemplatePresenter_MembersInjector implements MembersInjector<CreateTemplatePresenter> {
  private final Provider<CompositeDisposable> disposablesProvider;

  private final Provider<AppDatabase> roomDatabaseProvider;

  /**
   * Stored unresolved, and get is called on it on each injectMembers call.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public CreateTemplatePresenter_MembersInjector(
      Provider<CompositeDisposable> disposablesProvider,
      Provider<AppDatabase> roomDatabaseProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.disposablesProvider = disposablesProvider;
    this.roomDatabaseProvider = roomDatabaseProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<CreateTemplatePresenter> create(
      Provider<CompositeDisposable> disposablesProvider,
      Provider<AppDatabase> roomDatabaseProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // Does the same as calling the constructor directly.
    return new CreateTemplatePresenter_MembersInjector(disposablesProvider, roomDatabaseProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(CreateTemplatePresenter instance) {
    // If a provider throws partway through, the fields set before it keep their new values.
    injectDisposables(instance, disposablesProvider.get());
    injectRoomDatabase(instance, roomDatabaseProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectDisposables(CreateTemplatePresenter instance,
      CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  public static void injectRoomDatabase(CreateTemplatePresenter instance,
      AppDatabase roomDatabase) {
    instance.roomDatabase = roomDatabase;
  }

  /**
   * Sets one field directly, without any provider. A null instance throws NullPointerException,
   * and a null value is stored as is.
   */
  public static void injectSharedPreferences(CreateTemplatePresenter instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
