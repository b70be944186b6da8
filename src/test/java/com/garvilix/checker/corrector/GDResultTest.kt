package com.garvilix.checker.corrector

import android.content.Intent
import android.os.Looper
import backend.BackendServer
import com.garvilix.checker.corrector.activities.GDResultActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// Home's Grammar Check result: sentence breaking, then one grammar check per sentence, through the
// injected view model and the back-end stand-in; the joined corrections are shown and stored.
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class GDResultTest {
    @Test
    fun checksEachSentenceShowsAndStoresTheCorrection() {
        System.setProperty("backend.url", BackendServer.start())
        try {
            val intent = Intent(RuntimeEnvironment.getApplication(), GDResultActivity::class.java)
                .putExtra("text", "She go to school. He are happy.")
            val activity = Robolectric.buildActivity(GDResultActivity::class.java, intent).setup().get()
            var waited = 0
            while (activity.binding.correctedText.text.isEmpty() && waited++ < 3000) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            assertEquals("She goes to school. He is happy.", activity.binding.correctedText.text.toString())
            val saved = runBlocking { activity.historyViewModel.historyList.first { it.isNotEmpty() } }
            assertEquals("Grammar Check" to "She goes to school. He is happy.", saved[0].type to saved[0].result)
        } finally {
            BackendServer.stop()
        }
    }
}
