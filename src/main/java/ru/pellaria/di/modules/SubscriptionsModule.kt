/*
 * Provides a CompositeDisposable scoped per fragment, so every presenter injected by one
 * ServiceComponent receives the same instance.
 */
package ru.pellaria.di.modules

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

import ru.pellaria.di.PerFragment

@Module
class SubscriptionsModule {

@Provides
@PerFragment
fun providesCompositeSubscriptions(): CompositeDisposable = CompositeDisposable()
}
