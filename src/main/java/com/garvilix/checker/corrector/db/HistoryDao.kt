/*
 * Room access to the history table: suspend insert and delete, and two queries returned as Flows
 * that emit again whenever the table changes.
 */
package com.garvilix.checker.corrector.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface HistoryDao {
    @Insert
    suspend fun insert(history: HistoryEntity)

    @Delete
    suspend fun delete(history: HistoryEntity)

    /** Newest first. */
    @Query("SELECT * FROM history ORDER BY id DESC")
    fun getAll(): Flow<List<HistoryEntity>>

    /**
     * Matches type exactly and keeps the newest-first order of getAll.
     */
    @Query("SELECT * FROM history WHERE type = :type ORDER BY id DESC")
    fun getByType(type: String): Flow<List<HistoryEntity>>
}
