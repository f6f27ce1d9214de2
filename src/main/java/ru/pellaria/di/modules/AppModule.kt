/*
 * Supplies the application context as a singleton, taken from the Application passed in at
 * construction.
 */
package ru.pellaria.di.modules

import android.app.Application
import android.content.Context

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class AppModule(private val app: Application) {

@Provides
@Singleton
fun providesApplicationContext(): Context {
    return app.applicationContext
}

}
