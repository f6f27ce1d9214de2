/*
 * Supplies a WorkoutDao by resolving the AppDatabase from its Provider on each get() and passing
 * it to DatabaseModule.provideWorkoutItemDao. The static helper rejects a null result with a
 * NullPointerException.
 */
package ru.pellaria.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pellaria.roomdb.AppDatabase;
import ru.pellaria.roomdb.dao.workout.WorkoutDao;

public final class DatabaseModule_ProvideWorkoutItemDaoFactory implements Factory<WorkoutDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> dbProvider;

  public DatabaseModule_ProvideWorkoutItemDaoFactory(
      DatabaseModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public WorkoutDao get() {
    // Because the database is resolved here, creating the factory or calling create() does not
    // open or look up the database.
    return provideWorkoutItemDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideWorkoutItemDaoFactory create(
      DatabaseModule module, Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_ProvideWorkoutItemDaoFactory(module, dbProvider);
  }

  public static WorkoutDao provideWorkoutItemDao(DatabaseModule instance, AppDatabase db) {
    return Preconditions.checkNotNull(
        instance.provideWorkoutItemDao(db),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
