/*
 * Supplies an ExerciseDao by resolving the AppDatabase from its Provider on each get() and passing
 * it to DatabaseModule.provideExerciseItemDao. A null from that method is turned into a
 * NullPointerException here.
 */
package ru.pellaria.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pellaria.roomdb.AppDatabase;
import ru.pellaria.roomdb.dao.exercise.ExerciseDao;

public final class DatabaseModule_ProvideExerciseItemDaoFactory implements Factory<ExerciseDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> dbProvider;

  public DatabaseModule_ProvideExerciseItemDaoFactory(
      DatabaseModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public ExerciseDao get() {
    return provideExerciseItemDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideExerciseItemDaoFactory create(
      DatabaseModule module, Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_ProvideExerciseItemDaoFactory(module, dbProvider);
  }

  public static ExerciseDao provideExerciseItemDao(DatabaseModule instance, AppDatabase db) {
    // The message makes a null DAO show up at injection time instead of as a later failure in
    // whatever code uses the DAO.
    return Preconditions.checkNotNull(
        instance.provideExerciseItemDao(db),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
