/*
 * Hilt bindings for history storage: one Room database for the app, built on first injection, and
 * the DAO taken from it.
 */
package com.garvilix.checker.corrector.modules

import android.content.Context
import androidx.room.Room
import com.garvilix.checker.corrector.db.HistoryDao
import com.garvilix.checker.corrector.db.HistoryDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/** The history database (Room, file history_db) and its DAO. */
@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {
    @Provides
    @Singleton
    fun provideHistoryDatabase(@ApplicationContext context: Context): HistoryDatabase =
        Room.databaseBuilder(context, HistoryDatabase::class.java, "history_db").build()

    /**
     * Not scoped: each injection asks the singleton database for its DAO.
     */
    @Provides
    fun provideHistoryDao(database: HistoryDatabase): HistoryDao = database.historyDao()
}
