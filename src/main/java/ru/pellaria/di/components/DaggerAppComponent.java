/*
 * Builds the app-wide object graph and hands out three objects: the application Context, the
 * SharedPreferences and the Room database. The builder collects the three modules, and the private
 * constructor wires one memoizing provider per binding. The preferences and database providers
 * both pull their Context from the Context provider, so all three share the one Context that
 * AppModule's factory yields. No module method runs until an accessor is first called, because
 * DoubleCheck defers the wrapped factory until the first get().
 */
package ru.pellaria.di.components;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pellaria.di.modules.AppModule;
import ru.pellaria.di.modules.AppModule_ProvidesApplicationContextFactory;
import ru.pellaria.di.modules.DatabaseModule;
import ru.pellaria.di.modules.DatabaseModule_ProvideDatabaseFactory;
import ru.pellaria.di.modules.SharedPreferencesModule;
import ru.pellaria.di.modules.SharedPreferencesModule_ProvidesSharedPreferencesFactory;
import ru.pellaria.roomdb.AppDatabase;

/**
 * The application-wide component. Every binding is @Singleton, so each provider is wrapped in a
 * DoubleCheck and hands out one instance for the life of the component.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Built in initialize() before the other two providers, which take this provider as their
   * Context source, so they receive the cached Context rather than a fresh one.
   */
  private Provider<Context> providesApplicationContextProvider;

  private Provider<SharedPreferences> providesSharedPreferencesProvider;

  private Provider<AppDatabase> provideDatabaseProvider;

  /**
   * Private, so instances come only from Builder.build(), which has already checked or defaulted
   * every module passed here.
   */
  private DaggerAppComponent(AppModule appModuleParam,
      SharedPreferencesModule sharedPreferencesModuleParam, DatabaseModule databaseModuleParam) {

    initialize(appModuleParam, sharedPreferencesModuleParam, databaseModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final AppModule appModuleParam,
      final SharedPreferencesModule sharedPreferencesModuleParam,
      final DatabaseModule databaseModuleParam) {
    // The order of these three assignments matters: the later two factories capture
    // providesApplicationContextProvider, and if it were assigned after them they would capture
    // null.
    this.providesApplicationContextProvider = DoubleCheck.provider(AppModule_ProvidesApplicationContextFactory.create(appModuleParam));
    this.providesSharedPreferencesProvider = DoubleCheck.provider(SharedPreferencesModule_ProvidesSharedPreferencesFactory.create(sharedPreferencesModuleParam, providesApplicationContextProvider));
    this.provideDatabaseProvider = DoubleCheck.provider(DatabaseModule_ProvideDatabaseFactory.create(databaseModuleParam, providesApplicationContextProvider));
  }

  @Override
  public Context context() {
    return providesApplicationContextProvider.get();
  }

  @Override
  public SharedPreferences sharedPreferences() {
    // The first call runs the SharedPreferences module with the shared Context, and later calls
    // return that same instance.
    return providesSharedPreferencesProvider.get();
  }

  @Override
  public AppDatabase roomDatabase() {
    // The first call runs DatabaseModule.provideDatabase through its factory, and later calls
    // return the cached AppDatabase instead of building a second one over the same file.
    return provideDatabaseProvider.get();
  }

  /**
   * AppModule is required because it carries the Application; the other two modules have no-arg
   * constructors and are created in build() when not supplied.
   */
  public static final class Builder {
    private AppModule appModule;

    private SharedPreferencesModule sharedPreferencesModule;

    private DatabaseModule databaseModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // A null argument throws a NullPointerException here, at the call site, rather than
      // surfacing later inside build().
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder sharedPreferencesModule(SharedPreferencesModule sharedPreferencesModule) {
      this.sharedPreferencesModule = Preconditions.checkNotNull(sharedPreferencesModule);
      return this;
    }

    public Builder databaseModule(DatabaseModule databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }

    public AppComponent build() {
      // Throws IllegalStateException when appModule() was never called, since the Context binding
      // cannot exist without it.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      if (sharedPreferencesModule == null) {
        this.sharedPreferencesModule = new SharedPreferencesModule();
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      return new DaggerAppComponent(appModule, sharedPreferencesModule, databaseModule);
    }
  }
}
