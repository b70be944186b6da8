package com.garvilix.checker.corrector

import android.app.Application
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.garvilix.checker.corrector.db.HistoryEntity
import com.garvilix.checker.corrector.modules.DatabaseModule
import com.garvilix.checker.corrector.modules.RepositoryModule
import com.garvilix.checker.corrector.viewModels.HistoryViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// MyApp cannot be built yet (AppOpenAdManager waits on StartActivity/ProActivity), so the plain
// Application is used and the view model is joined through the app's Hilt modules by hand.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HistoryTest {
    private fun <T> await(flow: Flow<T>, done: (T) -> Boolean): T {
        repeat(300) {
            val value = runBlocking { flow.first() }
            if (done(value)) return value
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        fail("history did not change")
        throw IllegalStateException()
    }

    @Test
    fun insertListFilterAndDelete() {
        val app = RuntimeEnvironment.getApplication()
        val dao = DatabaseModule.provideHistoryDao(DatabaseModule.provideHistoryDatabase(app))
        val viewModel = HistoryViewModel(RepositoryModule.provideHistoryRepository(dao))

        viewModel.insert(HistoryEntity(0, "Translator", "Hola", "{\"translated_text\":\"Hello\"}", "Hello"))
        await(viewModel.historyList) { it.size == 1 }
        viewModel.insert(HistoryEntity(type = "Dictionary", query = "cat", response = "[...]", result = "a small feline"))
        val all = await(viewModel.historyList) { it.size == 2 }
        assertEquals(listOf("Dictionary", "Translator"), all.map { it.type })

        val dictionary = await(viewModel.getHistoryByType("Dictionary")) { true }
        assertEquals(listOf("cat"), dictionary.map { it.query })

        viewModel.delete(dictionary[0])
        assertEquals("Hello", await(viewModel.historyList) { it.size == 1 }[0].result)
    }
}
