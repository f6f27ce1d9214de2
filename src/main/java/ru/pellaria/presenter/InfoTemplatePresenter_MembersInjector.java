/*
 * Gives an InfoTemplatePresenter its CompositeDisposable and AppDatabase through Dagger's
 * MembersInjector; injectMembers draws one value from each stored Provider and writes it with a
 * static setter.
 */
package ru.pellaria.presenter;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.pellaria.roomdb.AppDatabase;

public final class InfoTemplatePresenter_MembersInjector implements MembersInjector<InfoTemplatePresenter> {
  private final Provider<CompositeDisposable> disposablesProvider;

  private final Provider<AppDatabase> roomDatabaseProvider;

  public InfoTemplatePresenter_MembersInjector(Provider<CompositeDisposable> disposablesProvider,
      Provider<AppDatabase> roomDatabaseProvider) {
    this.disposablesProvider = disposablesProvider;
    this.roomDatabaseProvider = roomDatabaseProvider;
  }

  public static MembersInjector<InfoTemplatePresenter> create(
      Provider<CompositeDisposable> disposablesProvider,
      Provider<AppDatabase> roomDatabaseProvider) {
    return new InfoTemplatePresenter_MembersInjector(disposablesProvider, roomDatabaseProvider);
  }

  @Override
  public void injectMembers(InfoTemplatePresenter instance) {
    // Disposables are set before the database. If the first get throws, the database field is
    // never assigned, and a null from either provider is stored as is.
    injectDisposables(instance, disposablesProvider.get());
    injectRoomDatabase(instance, roomDatabaseProvider.get());
  }

  /**
   * Also callable on its own, with no injector instance, to set only this field.
   */
  public static void injectDisposables(InfoTemplatePresenter instance,
      CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  public static void injectRoomDatabase(InfoTemplatePresenter instance, AppDatabase roomDatabase) {
    instance.roomDatabase = roomDatabase;
  }
}
