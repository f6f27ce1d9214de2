/*
 * Supplies a CompositeDisposable from the held SubscriptionsModule. It needs no other dependency,
 * and get() goes straight to the static helper, which returns the module's result or throws
 * NullPointerException on null.
 */
package ru.pellaria.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class SubscriptionsModule_ProvidesCompositeSubscriptionsFactory
    implements Factory<CompositeDisposable> {
  private final SubscriptionsModule module;

  public SubscriptionsModule_ProvidesCompositeSubscriptionsFactory(SubscriptionsModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    // Each call asks the module again and nothing is cached here, so whether injection points
    // share one CompositeDisposable is decided outside this class.
    return providesCompositeSubscriptions(module);
  }

  public static SubscriptionsModule_ProvidesCompositeSubscriptionsFactory create(
      SubscriptionsModule module) {
    return new SubscriptionsModule_ProvidesCompositeSubscriptionsFactory(module);
  }

  public static CompositeDisposable providesCompositeSubscriptions(SubscriptionsModule instance) {
    return Preconditions.checkNotNull(
        instance.providesCompositeSubscriptions(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
