/*
 * Supplies a TemplateDao, obtained from DatabaseModule.provideTrainingItemDao with the AppDatabase
 * that the Provider yields on each get(). The static helper lets the call be made directly with a
 * resolved database, and it keeps the null check.
 */
package ru.pellaria.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pellaria.roomdb.AppDatabase;
import ru.pellaria.roomdb.dao.template.TemplateDao;

public final class DatabaseModule_ProvideTrainingItemDaoFactory implements Factory<TemplateDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> dbProvider;

  public DatabaseModule_ProvideTrainingItemDaoFactory(
      DatabaseModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public TemplateDao get() {
    return provideTrainingItemDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideTrainingItemDaoFactory create(
      DatabaseModule module, Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_ProvideTrainingItemDaoFactory(module, dbProvider);
  }

  public static TemplateDao provideTrainingItemDao(DatabaseModule instance, AppDatabase db) {
    // The return type is TemplateDao, so a binding for TemplateDao is satisfied by the module's
    // provideTrainingItemDao method.
    return Preconditions.checkNotNull(
        instance.provideTrainingItemDao(db),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
