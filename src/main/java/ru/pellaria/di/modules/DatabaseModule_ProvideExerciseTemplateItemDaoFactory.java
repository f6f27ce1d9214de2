/*
 * Supplies an ExerciseTemplateDao through the held DatabaseModule. Each get() first resolves an
 * AppDatabase from the Provider, then calls the static helper, which returns the module's DAO or
 * throws a NullPointerException if it is null.
 */
package ru.pellaria.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pellaria.roomdb.AppDatabase;
import ru.pellaria.roomdb.dao.template.ExerciseTemplateDao;

public final class DatabaseModule_ProvideExerciseTemplateItemDaoFactory
    implements Factory<ExerciseTemplateDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> dbProvider;

  public DatabaseModule_ProvideExerciseTemplateItemDaoFactory(
      DatabaseModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public ExerciseTemplateDao get() {
    // The Provider is consulted on every call, so the database is never resolved before a DAO is
    // requested.
    return provideExerciseTemplateItemDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideExerciseTemplateItemDaoFactory create(
      DatabaseModule module, Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_ProvideExerciseTemplateItemDaoFactory(module, dbProvider);
  }

  public static ExerciseTemplateDao provideExerciseTemplateItemDao(
      DatabaseModule instance, AppDatabase db) {
    return Preconditions.checkNotNull(
        instance.provideExerciseTemplateItemDao(db),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
