/*
 * Passes the repository's history Flows to the UI unchanged and runs writes in viewModelScope on
 * Dispatchers.IO. Inserts and deletes are fire-and-forget: callers get no result, and a write
 * still pending when the view model is cleared is cancelled.
 */
package com.garvilix.checker.corrector.viewModels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garvilix.checker.corrector.db.HistoryEntity
import com.garvilix.checker.corrector.db.HistoryRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import javax.inject.Inject

/** The History tab's entries (newest first) and the result screens' saves. */
@HiltViewModel
class HistoryViewModel @Inject constructor(
    private val repository: HistoryRepository
) : ViewModel() {

    val historyList: Flow<List<HistoryEntity>> = repository.historyList

    fun getHistoryByType(type: String): Flow<List<HistoryEntity>> = repository.getHistoryByType(type)

    fun insert(history: HistoryEntity) {
        // The Flows emit again after each write, so screens collecting historyList see the change
        // without reloading.
        viewModelScope.launch(Dispatchers.IO) { repository.insert(history) }
    }

    fun delete(history: HistoryEntity) {
        viewModelScope.launch(Dispatchers.IO) { repository.delete(history) }
    }
}
