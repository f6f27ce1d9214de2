/*
 * Supplies an ExerciseWorkoutDao. get() resolves an AppDatabase from its Provider, hands it with
 * the held DatabaseModule to the static helper, and that helper returns the module's DAO after a
 * null check.
 */
package ru.pellaria.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pellaria.roomdb.AppDatabase;
import ru.pellaria.roomdb.dao.workout.ExerciseWorkoutDao;

public final class DatabaseModule_ProvideExerciseWorkoutItemDaoFactory
    implements Factory<ExerciseWorkoutDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> dbProvider;

  public DatabaseModule_ProvideExerciseWorkoutItemDaoFactory(
      DatabaseModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public ExerciseWorkoutDao get() {
    // No instance is kept, so two calls give the same DAO only if DatabaseModule or the database
    // Provider arrange it.
    return provideExerciseWorkoutItemDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideExerciseWorkoutItemDaoFactory create(
      DatabaseModule module, Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_ProvideExerciseWorkoutItemDaoFactory(module, dbProvider);
  }

  public static ExerciseWorkoutDao provideExerciseWorkoutItemDao(
      DatabaseModule instance, AppDatabase db) {
    return Preconditions.checkNotNull(
        instance.provideExerciseWorkoutItemDao(db),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
