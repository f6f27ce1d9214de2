/*
 * Supplies an ApproachDao by having the held DatabaseModule build it from an AppDatabase. get()
 * resolves the database through its Provider, then passes both to the static helper, which rejects
 * a null result.
 */
package ru.pellaria.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pellaria.roomdb.AppDatabase;
import ru.pellaria.roomdb.dao.exercise.ApproachDao;

public final class DatabaseModule_ProvideApproachItemDaoFactory implements Factory<ApproachDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> dbProvider;

  public DatabaseModule_ProvideApproachItemDaoFactory(
      DatabaseModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public ApproachDao get() {
    // The database is resolved here rather than in the constructor, so creating this factory never
    // touches the database.
    return provideApproachItemDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideApproachItemDaoFactory create(
      DatabaseModule module, Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_ProvideApproachItemDaoFactory(module, dbProvider);
  }

  public static ApproachDao provideApproachItemDao(DatabaseModule instance, AppDatabase db) {
    // checkNotNull throws a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(
        instance.provideApproachItemDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
