/*
 * Room database at schema version 1, whose single entity is HistoryEntity and which hands out
 * HistoryDao.
 */
package com.garvilix.checker.corrector.db

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [HistoryEntity::class], version = 1, exportSchema = false)
abstract class HistoryDatabase : RoomDatabase() {
    abstract fun historyDao(): HistoryDao
}
