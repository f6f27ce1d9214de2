/*
 * Supplies a SuperExerciseWorkoutDao through DatabaseModule. get() resolves the AppDatabase from
 * its Provider, then calls the static helper, which returns the module's DAO or throws a
 * NullPointerException when the module gives null.
 */
package ru.pellaria.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pellaria.roomdb.AppDatabase;
import ru.pellaria.roomdb.dao.workout.SuperExerciseWorkoutDao;

public final class DatabaseModule_ProvideSuperExerciseWorkoutItemDaoFactory
    implements Factory<SuperExerciseWorkoutDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> dbProvider;

  public DatabaseModule_ProvideSuperExerciseWorkoutItemDaoFactory(
      DatabaseModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public SuperExerciseWorkoutDao get() {
    // No DAO is stored: every call resolves the database again and asks the module again, so any
    // sharing has to come from those two.
    return provideSuperExerciseWorkoutItemDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideSuperExerciseWorkoutItemDaoFactory create(
      DatabaseModule module, Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_ProvideSuperExerciseWorkoutItemDaoFactory(module, dbProvider);
  }

  public static SuperExerciseWorkoutDao provideSuperExerciseWorkoutItemDao(
      DatabaseModule instance, AppDatabase db) {
    return Preconditions.checkNotNull(
        instance.provideSuperExerciseWorkoutItemDao(db),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
