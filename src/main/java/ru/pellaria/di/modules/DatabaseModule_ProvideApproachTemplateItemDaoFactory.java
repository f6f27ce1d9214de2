/*
 * Supplies an ApproachTemplateDao to injection points. The held DatabaseModule builds it from the
 * AppDatabase that the Provider yields at each get(), and the static helper turns a null DAO into
 * an immediate NullPointerException.
 */
package ru.pellaria.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pellaria.roomdb.AppDatabase;
import ru.pellaria.roomdb.dao.template.ApproachTemplateDao;

public final class DatabaseModule_ProvideApproachTemplateItemDaoFactory implements Factory<ApproachTemplateDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> dbProvider;

  public DatabaseModule_ProvideApproachTemplateItemDaoFactory(
      DatabaseModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public ApproachTemplateDao get() {
    // Nothing is cached here: every call runs the module method again, so whether callers share
    // one DAO depends on DatabaseModule and the database Provider.
    return provideApproachTemplateItemDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideApproachTemplateItemDaoFactory create(
      DatabaseModule module, Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_ProvideApproachTemplateItemDaoFactory(module, dbProvider);
  }

  public static ApproachTemplateDao provideApproachTemplateItemDao(
      DatabaseModule instance, AppDatabase db) {
    return Preconditions.checkNotNull(
        instance.provideApproachTemplateItemDao(db),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
