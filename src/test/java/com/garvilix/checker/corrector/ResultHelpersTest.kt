/*
 * Opens TranslateResultActivity as a history entry, with a result string shaped like a stored
 * assistant reply, and checks copy, speech and saving. Saving goes through `saved`, which taps the
 * PDF button and waits for a single file in Downloads/AiGrammarChecker together with the toast
 * that names its path. Latin text is expected to be saved as a PDF that PDFBox can read, and
 * Cyrillic text as a plain text file.
 */
package com.garvilix.checker.corrector

import android.content.ClipboardManager
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import com.garvilix.checker.corrector.activities.TranslateResultActivity
import java.io.File
import java.time.Duration
import org.apache.pdfbox.Loader
import org.apache.pdfbox.text.PDFTextStripper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

// A translation reopened from history: copy, speak and save act on the translated text.
@RunWith(RobolectricTestRunner::class)
class ResultHelpersTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun open(translated: String): TranslateResultActivity {
        val intent = Intent(app, TranslateResultActivity::class.java).putExtra("isHistory", true)
            .putExtra("text", "Buenos días").putExtra("result", "{result={\"translated_text\":\"$translated\"}, role=assistant}")
        return Robolectric.buildActivity(TranslateResultActivity::class.java, intent).setup().get()
    }

    // setSafeOnClickListener drops taps within a second of the last one.
    private fun tap(view: View) {
        // Two seconds of looper time also run any work still posted from opening the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        view.performClick()
    }

    private fun saved(activity: TranslateResultActivity): File {
        tap(activity.findViewById(R.id.pdf)!!)
        val folder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "AiGrammarChecker")
        // 500 tries with 10 ms sleeps give up after about five seconds of real time.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            // `singleOrNull` gives null when the folder is missing, empty or holds several files,
            // so the loop keeps waiting until exactly one file is there.
            folder.listFiles()?.singleOrNull()?.let { file ->
                if (ShadowToast.getTextOfLatestToast() == activity.getString(R.string.saved_to, file.absolutePath)) return file
            }
            Thread.sleep(10)
        }
        throw AssertionError("nothing saved")
    }

    @Test
    fun copyAndSpeakTheResult() {
        val activity = open("Good morning")
        tap(activity.findViewById(R.id.copy)!!)
        val clipboard = app.getSystemService(ClipboardManager::class.java)
        assertEquals("Good morning", clipboard.primaryClip!!.getItemAt(0).text.toString())
        tap(activity.findViewById(R.id.speaker)!!)
        // The text-to-speech shadow records the last text passed to `speak`.
        assertEquals("Good morning", shadowOf(activity.tts).lastSpokenText)
    }

    @Test
    fun latinResultIsSavedAsPdf() {
        val file = saved(open("Good morning"))
        assertEquals("pdf", file.extension)
        // PDFTextStripper ends the extracted text with a line break, which `trim` removes before
        // comparing.
        assertEquals("Good morning", Loader.loadPDF(file).use { PDFTextStripper().getText(it).trim() })
    }

    @Test
    fun cyrillicResultIsSavedAsText() {
        val file = saved(open("Доброе утро"))
        assertEquals("Доброе утро", file.readText())
    }
}
