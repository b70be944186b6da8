/*
 * Thin pass-through over HistoryDao. historyList is the DAO's all-rows Flow, taken once when the
 * repository is built.
 */
package com.garvilix.checker.corrector.db

class HistoryRepository(private val dao: HistoryDao) {
    val historyList = dao.getAll()

    fun getHistoryByType(type: String) = dao.getByType(type)

    suspend fun insert(history: HistoryEntity) = dao.insert(history)

    suspend fun delete(history: HistoryEntity) = dao.delete(history)
}
