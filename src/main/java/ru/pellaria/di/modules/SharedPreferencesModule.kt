package ru.pellaria.di.modules

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class SharedPreferencesModule {

/**
 * The default preferences, the same file MainActivity writes the purchase and coupon flags to.
 */
@Provides
@Singleton
fun providesSharedPreferences(appContext: Context): SharedPreferences =
    PreferenceManager.getDefaultSharedPreferences(appContext)
}
