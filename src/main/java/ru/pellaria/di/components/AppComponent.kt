/*
 * Declares the app-wide Dagger singleton graph built from the app, preferences and database
 * modules. It exposes the context, preferences and Room database so that dependent components can
 * reuse those same instances.
 */
package ru.pellaria.di.components

import android.content.Context
import android.content.SharedPreferences

import dagger.Component

import javax.inject.Singleton

import ru.pellaria.di.modules.AppModule
import ru.pellaria.di.modules.DatabaseModule
import ru.pellaria.di.modules.SharedPreferencesModule
import ru.pellaria.roomdb.AppDatabase

@Singleton
@Component(modules = [AppModule::class,
SharedPreferencesModule::class,
DatabaseModule::class])
interface AppComponent {
fun context(): Context
fun sharedPreferences(): SharedPreferences

fun roomDatabase(): AppDatabase
}
