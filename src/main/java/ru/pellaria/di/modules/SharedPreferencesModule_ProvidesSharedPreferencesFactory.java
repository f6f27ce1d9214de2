/*
 * Supplies SharedPreferences by passing a Context to the held SharedPreferencesModule. get() pulls
 * the Context from its Provider each time, hands it to the static helper as appContext, and the
 * helper rejects a null SharedPreferences.
 */
package ru.pellaria.di.modules;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPreferencesModule_ProvidesSharedPreferencesFactory
    implements Factory<SharedPreferences> {
  private final SharedPreferencesModule module;

  private final Provider<Context> contextProvider;

  public SharedPreferencesModule_ProvidesSharedPreferencesFactory(
      SharedPreferencesModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Context is resolved per call, not stored, so this factory depends on the Context binding
    // only when preferences are requested.
    return providesSharedPreferences(module, contextProvider.get());
  }

  public static SharedPreferencesModule_ProvidesSharedPreferencesFactory create(
      SharedPreferencesModule module, Provider<Context> contextProvider) {
    return new SharedPreferencesModule_ProvidesSharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences providesSharedPreferences(
      SharedPreferencesModule instance, Context appContext) {
    // Which preferences file is opened is decided by the module, and this line only guarantees the
    // result is non-null.
    return Preconditions.checkNotNull(
        instance.providesSharedPreferences(appContext),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
