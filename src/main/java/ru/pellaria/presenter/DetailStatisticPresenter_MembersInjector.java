/*
 * Sets a presenter's disposables and room database fields from two Dagger providers. The providers
 * are only stored at construction, and injectMembers fetches one value from each with get and
 * passes it to the matching static setter.
 */
package ru.pellaria.presenter;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.pellaria.roomdb.AppDatabase;

public final class DetailStatisticPresenter_MembersInjector implements MembersInjector<DetailStatisticPresenter> {
  private final Provider<CompositeDisposable> disposablesProvider;

  /**
   * This provider is resolved only when injectMembers runs, once per call.
   */
  private final Provider<AppDatabase> roomDatabaseProvider;

  public DetailStatisticPresenter_MembersInjector(
      Provider<CompositeDisposable> disposablesProvider,
      Provider<AppDatabase> roomDatabaseProvider) {
    this.disposablesProvider = disposablesProvider;
    this.roomDatabaseProvider = roomDatabaseProvider;
  }

  public static MembersInjector<DetailStatisticPresenter> create(
      Provider<CompositeDisposable> disposablesProvider,
      Provider<AppDatabase> roomDatabaseProvider) {
    return new DetailStatisticPresenter_MembersInjector(disposablesProvider, roomDatabaseProvider);
  }

  @Override
  public void injectMembers(DetailStatisticPresenter instance) {
    // Disposables are assigned first, so if the database provider throws afterwards, that field
    // keeps its new value.
    injectDisposables(instance, disposablesProvider.get());
    injectRoomDatabase(instance, roomDatabaseProvider.get());
  }

  public static void injectDisposables(DetailStatisticPresenter instance,
      CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  /**
   * Can set the field without a provider. A null value is stored with no check.
   */
  public static void injectRoomDatabase(DetailStatisticPresenter instance,
      AppDatabase roomDatabase) {
    instance.roomDatabase = roomDatabase;
  }
}
