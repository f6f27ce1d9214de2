/*
 * Supplies a SuperApproachWorkoutDao. The held DatabaseModule builds it from an AppDatabase that
 * is resolved through the Provider on each get() rather than at construction. The result passes
 * through the static helper's null check before it is returned.
 */
package ru.pellaria.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pellaria.roomdb.AppDatabase;
import ru.pellaria.roomdb.dao.workout.SuperApproachWorkoutDao;

public final class DatabaseModule_ProvideSuperApproachWorkoutItemDaoFactory
    implements Factory<SuperApproachWorkoutDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> dbProvider;

  public DatabaseModule_ProvideSuperApproachWorkoutItemDaoFactory(
      DatabaseModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public SuperApproachWorkoutDao get() {
    // The database is fetched per call, so this factory can be created before the database is
    // available.
    return provideSuperApproachWorkoutItemDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideSuperApproachWorkoutItemDaoFactory create(
      DatabaseModule module, Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_ProvideSuperApproachWorkoutItemDaoFactory(module, dbProvider);
  }

  public static SuperApproachWorkoutDao provideSuperApproachWorkoutItemDao(
      DatabaseModule instance, AppDatabase db) {
    // A null from the module throws here, not at the DAO's first use.
    return Preconditions.checkNotNull(
        instance.provideSuperApproachWorkoutItemDao(db),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
