/*
 * Supplies a ProgramDao by calling DatabaseModule.provideProgramDao with the AppDatabase resolved
 * from the Provider at each get(). The static helper lets the same call be made with a database
 * already in hand, and both paths reject null.
 */
package ru.pellaria.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pellaria.roomdb.AppDatabase;
import ru.pellaria.roomdb.dao.program.ProgramDao;

public final class DatabaseModule_ProvideProgramDaoFactory implements Factory<ProgramDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> dbProvider;

  public DatabaseModule_ProvideProgramDaoFactory(
      DatabaseModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public ProgramDao get() {
    return provideProgramDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideProgramDaoFactory create(
      DatabaseModule module, Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_ProvideProgramDaoFactory(module, dbProvider);
  }

  public static ProgramDao provideProgramDao(DatabaseModule instance, AppDatabase db) {
    // A null DAO raises NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideProgramDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
