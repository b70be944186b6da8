package com.garvilix.checker.corrector.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * One saved tool result: the tool's type (a HistoryFragment tab key), the user's text (query), the
 * back end's raw reply (response, handed back to the result screen as its "result" extra) and the
 * result as shown (result, the History row's text).
 */
@Entity(tableName = "history")
data class HistoryEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val type: String,
    val query: String?,
    val response: String?,
    val result: String?,
    val date: String = SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault()).format(Date())
)
