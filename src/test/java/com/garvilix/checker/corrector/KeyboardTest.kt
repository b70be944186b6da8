/*
 * Each test builds a fresh activity, EditText and service through `startKeyboard`. It then acts
 * either by simulated touches on MyKeyboardView keys or by clicking views inside the input window,
 * and checks the field's text, tinyDb values or the activity that was started. The grammar test
 * also needs the local BackendServer, whose URL reaches the app through the `backend.url` system
 * property. tinyDb values set in one step stay in place for a later `startKeyboard` within the
 * same test.
 */
package com.garvilix.checker.corrector

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.os.Binder
import android.os.IBinder
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethod
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.garvilix.checker.corrector.activities.KeyboardThemeActivity
import com.garvilix.checker.corrector.activities.ProActivity
import com.garvilix.checker.corrector.keyboard.Constants
import com.garvilix.checker.corrector.keyboard.MyInputMethodService
import com.garvilix.checker.corrector.keyboard.MyKeyboardView
import com.garvilix.checker.corrector.keyboard.utils.tinyDb
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLegacyCanvas
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.time.Duration

/**
 * The keyboard as Android runs it: the service built by Robolectric, input started on a focused
 * EditText in an activity through the service's InputMethod interface, and the input window
 * shown. Keys are pressed by touching the key view.
 */
@RunWith(RobolectricTestRunner::class)
class KeyboardTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * `field` and `service` are both set by `startKeyboard`; calling it again replaces them.
     */
    private lateinit var field: EditText
    private lateinit var service: MyInputMethodService

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Views are looked up in the input window, so this only works after `startKeyboard` has shown
     * it. A missing id fails the test through `!!`.
     */
    private fun <T : View> view(id: Int): T = service.window.findViewById(id)!!

    private fun startKeyboard(text: String = "") {
        val activity = Robolectric.setupActivity(Activity::class.java)
        // The caret is placed after any preset text, so committed text is inserted after it.
        field = EditText(activity).apply { setText(text); setSelection(text.length) }
        activity.setContentView(field)
        field.requestFocus()
        service = Robolectric.setupService(MyInputMethodService::class.java)
        // The system's attachToken ends by handing the input window its token; its WindowManager part
        // needs a display area that Robolectric does not model, so only that last step is done here.
        ReflectionHelpers.callInstanceMethod<Any>(service.window, "setToken", ClassParameter.from(IBinder::class.java, Binder()))
        // `onCreateInputConnection` fills this EditorInfo, and the same object is then handed to
        // `startInput` along with the field's connection.
        val info = EditorInfo()
        (service.onCreateInputMethodInterface() as InputMethod).startInput(field.onCreateInputConnection(info), info)
        service.showWindow(true)
        // Idling runs whatever showing the window posted, so the keyboard view exists before any
        // key is touched.
        idle()
    }

    private fun tap(vararg codes: Int) {
        val keys = view<MyKeyboardView>(R.id.keyboard_view)
        codes.forEach { code ->
            val key = keys.keyboard.keys.first { it.codes[0] == code }
            // Key coordinates are relative to the keyboard area, so the view's padding is added.
            // For example, a key at x 0 with width 100 and left padding 5 is touched at x 55.
            val x = (keys.paddingLeft + key.x + key.width / 2).toFloat()
            val y = (keys.paddingTop + key.y + key.height / 2).toFloat()
            val t = SystemClock.uptimeMillis()
            keys.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
            // The up event comes 20 ms after the down event at the same point, a short tap rather
            // than a long press.
            keys.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0))
            idle()
        }
    }

    @Test
    fun lettersShiftAndDeleteEditTheField() {
        startKeyboard()
        // -1 and -5 are Android's shift and delete key codes. The expected "Hi" shows that shift
        // capitalizes only the next letter and delete removes the "x".
        tap(-1, 'h'.code, 'i'.code, 'x'.code, -5)
        assertEquals("Hi", field.text.toString())
    }

    @Test
    fun emojiPaletteCommitsAnEmoji() {
        startKeyboard("ok ")
        tap(MyInputMethodService.KEYCODE_EMOJI)
        val list = view<RecyclerView>(R.id.emojis_list)
        // The test expects the item at adapter position 1 to commit 😀 after the preset "ok ".
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("ok 😀", field.text.toString())
    }

    @Test
    fun grammarShowsTheCorrectedTextCountsDownAndPastes() {
        // The server must be running and the property set before the keyboard starts, so the
        // request goes to the local server.
        System.setProperty("backend.url", BackendServer.start())
        startKeyboard("She has a apple.")
        view<View>(R.id.containerGrammar).performClick()
        val result = view<TextView>(R.id.tvApiResponse)
        val deadline = System.currentTimeMillis() + 60_000
        // The result arrives off the main thread. The loop idles the looper every 20 ms until text
        // appears or 60 seconds of real time pass.
        while (result.text.isEmpty() && System.currentTimeMillis() < deadline) { idle(); Thread.sleep(20) }
        assertEquals("She has an apple.", result.text.toString())
        // The starting query count is not set here, so it is whatever tinyDb holds by default; one
        // use is expected to leave 1.
        assertEquals(1, app.tinyDb.getQueriesLeft("queries_left"))
        view<View>(R.id.btnPasteResult).performClick()
        assertEquals("She has an apple.", field.text.toString())
    }

    @Test
    fun toolsGoToProAtZeroButNotForProUsers() {
        // With zero queries set before the keyboard starts, the first tool tap is gated.
        app.tinyDb.setQueriesLeft("queries_left", 0)
        startKeyboard("some text")
        view<View>(R.id.containerSummarize).performClick()
        // The service starts activities through the application, so the intent is taken from the
        // application's shadow rather than an activity's.
        assertEquals(ProActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // The query count stays at zero here, so this step checks that the Pro flag alone lifts
        // the gate.
        app.tinyDb.setUserPro("flutter.PRO_USER", true)
        startKeyboard("some text")
        view<View>(R.id.containerSummarize).performClick()
        // The earlier intent was already popped, so null means this tap started nothing new.
        assertEquals(null, shadowOf(app).nextStartedActivity)
        assertEquals(View.VISIBLE, view<View>(R.id.containerApiResponse).visibility)
    }

    @Test
    fun chosenThemeColoursAreApplied() {
        // The index is stored before the keyboard starts, so the view is built with theme 3.
        app.tinyDb.themeIndex = 3
        startKeyboard()
        val keys = view<MyKeyboardView>(R.id.keyboard_view)
        assertEquals(Constants.getBackgroundColor[3], (keys.background as ColorDrawable).color)
        val canvas = Canvas(Bitmap.createBitmap(1080, 900, Bitmap.Config.ARGB_8888))
        keys.draw(canvas)
        // The legacy canvas shadow records draw calls instead of pixels. The first round rect
        // drawn is taken as a key background and the first text as a key label.
        val drawn = shadowOf(canvas) as ShadowLegacyCanvas
        assertEquals(Constants.getKeyBackgroundColor[3], drawn.getDrawnRoundRect(0).paint.color)
        assertEquals(Constants.getKeyColorNew[3], drawn.getDrawnTextEvent(0).paint.color)
    }

    @Test
    fun themeScreenStoresAFreeThemeAndSendsAProThemeToPro() {
        val activity = Robolectric.setupActivity(KeyboardThemeActivity::class.java)
        // Two seconds of looper time let startup work run before the grid's view holders are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val grid = activity.findViewById<RecyclerView>(R.id.rec)!!
        grid.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        assertEquals(3, app.tinyDb.themeIndex)
        // After switching to the second tab, position 0 is expected to lead to ProActivity and to
        // leave the stored index at 3.
        activity.binding.tab.getTabAt(1)!!.select()
        idle()
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(ProActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals(3, app.tinyDb.themeIndex)
    }
}
