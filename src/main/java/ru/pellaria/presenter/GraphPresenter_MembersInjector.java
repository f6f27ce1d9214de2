/*
 * Sets a presenter's disposables and room database fields from two Dagger providers. Construction
 * only stores the providers, and injectMembers fetches a value from each with get and passes it to
 * the matching static setter.
 */
package ru.pellaria.presenter;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.pellaria.roomdb.AppDatabase;

public final class GraphPresenter_MembersInjector implements MembersInjector<GraphPresenter> {
  private final Provider<CompositeDisposable> disposablesProvider;

  /**
   * This provider is resolved only inside injectMembers, once per call.
   */
  private final Provider<AppDatabase> roomDatabaseProvider;

  public GraphPresenter_MembersInjector(
      Provider<CompositeDisposable> disposablesProvider,
      Provider<AppDatabase> roomDatabaseProvider) {
    this.disposablesProvider = disposablesProvider;
    this.roomDatabaseProvider = roomDatabaseProvider;
  }

  public static MembersInjector<GraphPresenter> create(
      Provider<CompositeDisposable> disposablesProvider,
      Provider<AppDatabase> roomDatabaseProvider) {
    return new GraphPresenter_MembersInjector(disposablesProvider, roomDatabaseProvider);
  }

  @Override
  public void injectMembers(GraphPresenter instance) {
    // Disposables are set first, so if the database provider then throws, that assignment remains.
    injectDisposables(instance, disposablesProvider.get());
    injectRoomDatabase(instance, roomDatabaseProvider.get());
  }

  public static void injectDisposables(GraphPresenter instance,
      CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  /**
   * Sets the field without a provider. A null value is stored without any check.
   */
  public static void injectRoomDatabase(GraphPresenter instance,
      AppDatabase roomDatabase) {
    instance.roomDatabase = roomDatabase;
  }
}
