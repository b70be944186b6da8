/*
 * Runs the history view model that SettingActivity holds through its insert, list, filter and
 * delete calls. Because writes reach `historyList` only later, each step waits on the flow through
 * `await` until it shows the expected size, and only then asserts.
 */
package com.garvilix.checker.corrector

import android.os.Looper
import com.garvilix.checker.corrector.activities.SettingActivity
import com.garvilix.checker.corrector.db.HistoryEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HistoryTest {
    /**
     * Reads the flow's current first value up to 300 times. Between tries it idles the main looper
     * and sleeps 10 ms, so it gives up after about three seconds of real time. The throw after
     * `fail` only satisfies the return type, since `fail` throws first.
     */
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
        // The view model as the screens get it, through Hilt.
        val viewModel = Robolectric.buildActivity(SettingActivity::class.java).setup().get().historyViewModel

        viewModel.insert(HistoryEntity(0, "Translator", "Hola", "{\"translated_text\":\"Hello\"}", "Hello"))
        await(viewModel.historyList) { it.size == 1 }
        viewModel.insert(HistoryEntity(type = "Dictionary", query = "cat", response = "[...]", result = "a small feline"))
        val all = await(viewModel.historyList) { it.size == 2 }
        // The assertion expects the second insert ahead of the first.
        assertEquals(listOf("Dictionary", "Translator"), all.map { it.type })

        // `{ true }` takes the first emission as it is, so the filtered list is read once without
        // waiting for a change.
        val dictionary = await(viewModel.getHistoryByType("Dictionary")) { true }
        assertEquals(listOf("cat"), dictionary.map { it.query })

        viewModel.delete(dictionary[0])
        assertEquals("Hello", await(viewModel.historyList) { it.size == 1 }[0].result)
    }
}
