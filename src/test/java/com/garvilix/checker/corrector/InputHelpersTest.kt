/*
 * Drives input helpers on several screens under Robolectric: camera scan with text recognition,
 * PDF upload with a size limit, speech input for the email reason, and the free word limit. The
 * helpers play the outside apps. `scan` writes a rendered PNG to the Uri the camera intent carries
 * and answers RESULT_OK. `pick` answers the picker with a FileProvider Uri of a cache file.
 * Results that appear only after the main looper runs are polled with `waitFor`. `tap` advances
 * the clock before every click, so consecutive taps are not swallowed by the click guard.
 */
package com.garvilix.checker.corrector

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.speech.RecognizerIntent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.FileProvider
import com.garvilix.checker.corrector.activities.AIGInputActivity
import com.garvilix.checker.corrector.activities.EmailActivity
import com.garvilix.checker.corrector.activities.MainActivity
import com.garvilix.checker.corrector.activities.ProActivity
import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.PdfWriter
import com.itextpdf.layout.Document
import com.itextpdf.layout.element.Paragraph
import java.awt.Color
import java.awt.Font
import java.awt.image.BufferedImage
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class InputHelpersTest {
    private val app = RuntimeEnvironment.getApplication()

    // FileProvider caches its paths per authority in a static map, which outlives each test's data folder.
    @Before
    fun forgetFileProviderPaths() =
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()

    /**
     * `setup` takes the activity through create, start, resume and visible, so its views exist
     * when the test reads them.
     */
    private fun <T : Activity> open(type: Class<T>): T = Robolectric.buildActivity(type).setup().get()

    // setSafeOnClickListener drops taps within a second of the last one.
    private fun tap(activity: Activity, id: Int) {
        // Advancing the main looper two seconds also runs any work posted earlier before the
        // click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        activity.findViewById<View>(id)!!.performClick()
    }

    private fun waitFor(done: () -> Boolean) {
        // Up to 1500 tries with 10 ms sleeps gives about 15 seconds of real time. The looper is
        // idled before each check so posted results land first.
        repeat(1500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    private fun png(word: String): ByteArray {
        // Large, bold, black text on white gives the recognizer clear glyphs. An empty word leaves
        // the image blank, which the no-text case relies on.
        val image = BufferedImage(600, 160, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply {
            color = Color.WHITE; fillRect(0, 0, 600, 160)
            color = Color.BLACK; font = Font(Font.SANS_SERIF, Font.BOLD, 72)
            if (word.isNotEmpty()) drawString(word, 40, 110)
            dispose()
        }
        return java.io.ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    // The camera writes the photo to the Uri it was handed and answers RESULT_OK.
    private fun scan(activity: Activity, word: String) {
        tap(activity, R.id.scanButton)
        // `nextStartedActivityForResult` pops the last intent started for a result. This is the
        // camera only once the camera permission has been granted.
        val camera = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        val uri = camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // Writing through the content resolver fills the file behind the Uri, as a camera app
        // would before it answers.
        app.contentResolver.openOutputStream(uri)!!.use { it.write(png(word)) }
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, Intent())
    }

    // The picker answers with a content Uri of a file in the cache, served by the app's FileProvider.
    private fun pick(activity: Activity, file: File) {
        tap(activity, R.id.uploadButton)
        val picker = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals("application/pdf", picker.type)
        // The authority is built from the package name, as the app's provider is addressed. The
        // files live in `cacheDir` so the provider can map them to a Uri.
        val uri = FileProvider.getUriForFile(app, "${app.packageName}.provider", file)
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(uri))
    }

    @Test
    fun scanAsksForCameraThenAppendsTextReadFromPhoto() {
        val activity = open(AIGInputActivity::class.java)
        val editText = activity.findViewById<EditText>(R.id.editText)!!
        tap(activity, R.id.scanButton)
        // Before the permission is granted, the first tap starts the permission request rather
        // than the camera.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).nextStartedActivityForResult.intent.action)
        // With the permission granted, the tap inside `scan` reaches the camera intent.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)

        scan(activity, "HELLO")
        waitFor { editText.text.contains("HELLO") }

        val home = open(MainActivity::class.java) // HomeFragment's own launcher and recognizer
        // An empty word yields a blank photo, and the test expects the no_text_found toast instead
        // of any text.
        scan(home, "")
        waitFor { ShadowToast.getTextOfLatestToast() == home.getString(R.string.no_text_found) }
    }

    @Test
    fun uploadAppendsPdfTextAndRefusesLargeFile() {
        val activity = open(AIGInputActivity::class.java)
        val pdf = File(app.cacheDir, "in.pdf")
        // iText writes a one-paragraph PDF. `close` flushes it to the file before it is picked.
        Document(PdfDocument(PdfWriter(FileOutputStream(pdf)))).apply { add(Paragraph("Text from a PDF")) }.close()
        pick(activity, pdf)
        waitFor { activity.findViewById<EditText>(R.id.editText)!!.text.contains("Text from a PDF") }

        // 2097153 bytes is 2 × 1024 × 1024 + 1, one byte over the 2 MB named in the message. The
        // bytes are not a real PDF.
        val big = File(app.cacheDir, "big.pdf").apply { writeBytes(ByteArray(2097153)) }
        pick(activity, big)
        // The toast is read without idling or waiting, so the test expects the size refusal
        // straight from the result callback.
        assertEquals(activity.getString(R.string.file_size_must_be_less_than_2_mb), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun microphoneFirstPhraseReplacesEmailReason() {
        val activity = open(EmailActivity::class.java)
        val reason = activity.findViewById<EditText>(R.id.reason)!!
        reason.setText("old reason")
        tap(activity, R.id.microphoneButton)
        val recognizer = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, recognizer.action)
        // Two candidates are offered. The test expects only the first to be used, replacing the
        // old reason rather than being appended to it.
        val said = Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("ask for leave", "ask for love"))
        shadowOf(activity).receiveResult(recognizer, Activity.RESULT_OK, said)
        assertEquals("ask for leave", reason.text.toString())
    }

    @Test
    fun wordLimitCutsTextAndOffersPro() {
        val activity = open(MainActivity::class.java) // HomeFragment's own watcher and dialog
        // The free word limit is read from Prefs once the Remote Config defaults have been applied
        // there, so the test waits for "500" before typing.
        waitFor { com.garvilix.checker.corrector.utils.Prefs.getString("word_limit_free") == "500" }
        val editText = activity.findViewById<EditText>(R.id.editText)!!
        // The text is 501 words, "w1" to "w501", one word over the limit.
        editText.setText((1..501).joinToString(" ") { "w$it" })
        // Expecting the text to end in "w500" means the 501st word was cut, leaving exactly the
        // limit, as the "500/500" counter confirms.
        assertTrue(editText.text.endsWith("w500"))
        assertEquals("500/500", activity.findViewById<TextView>(R.id.characterCount)!!.text.toString())
        // The dialog shown by the limit is expected to carry `btnGoPro`, whose click should start
        // ProActivity.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.btnGoPro)!!.performClick()
        assertEquals(ProActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
