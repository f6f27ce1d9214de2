/*
 * Opens the Room database once per singleton graph and hands out each DAO from it, so every DAO
 * consumer shares one database instance.
 */
package ru.pellaria.di.modules

import android.content.Context

import androidx.room.Room

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import ru.pellaria.roomdb.AppDatabase

@Module
class DatabaseModule {

companion object {
    const val DATABASE_NAME = "pellaria.db"
    /**
     * Name of the SQLite write-ahead log file that sits beside the database file of the same name.
     */
    const val DATABASE_NAME_WAL = "pellaria.db-wal"
}

@Provides
@Singleton
fun provideDatabase(context: Context): AppDatabase =
    Room.databaseBuilder(context, AppDatabase::class.java, DATABASE_NAME)
        .fallbackToDestructiveMigration()
        .build()

/**
 * DAO providers depend on the AppDatabase binding above and are cached as singletons as well.
 */
@Provides
@Singleton
fun provideTrainingItemDao(db: AppDatabase) = db.trainingItemDao()

@Provides
@Singleton
fun provideExerciseTemplateItemDao(db: AppDatabase) = db.exerciseTemplateItemDao()

@Provides
@Singleton
fun provideApproachTemplateItemDao(db: AppDatabase) = db.approachTemplateItemDao()

@Provides
@Singleton
fun provideExerciseItemDao(db: AppDatabase) = db.exerciseItemDao()

@Provides
@Singleton
fun provideApproachItemDao(db: AppDatabase) = db.approachItemDao()

@Provides
@Singleton
fun provideWorkoutItemDao(db: AppDatabase) = db.workoutItemDao()

@Provides
@Singleton
fun provideExerciseWorkoutItemDao(db: AppDatabase) = db.exerciseWorkoutItemDao()

@Provides
@Singleton
fun provideSuperExerciseWorkoutItemDao(db: AppDatabase) = db.superExerciseWorkoutItemDao()


@Provides
@Singleton
fun provideApproachWorkoutItemDao(db: AppDatabase) = db.approachWorkoutItemDao()

@Provides
@Singleton
fun provideSuperApproachWorkoutItemDao(db: AppDatabase) = db.superApproachWorkoutItemDao()

@Provides
@Singleton
fun provideProgramDao(db: AppDatabase) = db.programDao()


}
