/*
 * Supplies an ApproachWorkoutDao, built by the held DatabaseModule from an AppDatabase. The
 * database comes from the Provider at each get(), not at construction, and the result passes
 * through the static null check before it is returned.
 */
package ru.pellaria.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pellaria.roomdb.AppDatabase;
import ru.pellaria.roomdb.dao.workout.ApproachWorkoutDao;

public final class DatabaseModule_ProvideApproachWorkoutItemDaoFactory
    implements Factory<ApproachWorkoutDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> dbProvider;

  public DatabaseModule_ProvideApproachWorkoutItemDaoFactory(
      DatabaseModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public ApproachWorkoutDao get() {
    return provideApproachWorkoutItemDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideApproachWorkoutItemDaoFactory create(
      DatabaseModule module, Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_ProvideApproachWorkoutItemDaoFactory(module, dbProvider);
  }

  /**
   * Static, so the module method can be called with an already resolved database and no Provider,
   * while keeping the same null check.
   */
  public static ApproachWorkoutDao provideApproachWorkoutItemDao(
      DatabaseModule instance, AppDatabase db) {
    return Preconditions.checkNotNull(
        instance.provideApproachWorkoutItemDao(db),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
