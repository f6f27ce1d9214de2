/*
 * Hands an InfoProgramPresenter its CompositeDisposable, SharedPreferences and AppDatabase through
 * Dagger's MembersInjector. The three Provider references sit unused until injectMembers, which
 * resolves each once per call and routes the value through the matching static setter.
 */
package ru.pellaria.presenter;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.pellaria.roomdb.AppDatabase;

public final class InfoProgramPresenter_MembersInjector implements MembersInjector<InfoProgramPresenter> {
  private final Provider<CompositeDisposable> disposablesProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<AppDatabase> roomDatabaseProvider;

  /**
   * Here and in create the parameter order is disposables, preferences, database, unlike the
   * database-before-preferences order of the sibling injectors, so arguments must be passed in
   * this order.
   */
  public InfoProgramPresenter_MembersInjector(Provider<CompositeDisposable> disposablesProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AppDatabase> roomDatabaseProvider) {
    this.disposablesProvider = disposablesProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.roomDatabaseProvider = roomDatabaseProvider;
  }

  public static MembersInjector<InfoProgramPresenter> create(
      Provider<CompositeDisposable> disposablesProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AppDatabase> roomDatabaseProvider) {
    return new InfoProgramPresenter_MembersInjector(disposablesProvider, sharedPreferencesProvider, roomDatabaseProvider);
  }

  @Override
  public void injectMembers(InfoProgramPresenter instance) {
    // Each call asks every provider again, so whether presenters share one instance depends on how
    // the provider is bound; a throwing get leaves the later fields unset.
    injectDisposables(instance, disposablesProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectRoomDatabase(instance, roomDatabaseProvider.get());
  }

  public static void injectDisposables(InfoProgramPresenter instance,
      CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  public static void injectSharedPreferences(InfoProgramPresenter instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectRoomDatabase(InfoProgramPresenter instance, AppDatabase roomDatabase) {
    instance.roomDatabase = roomDatabase;
  }
}
