/*
 * End-to-end Robolectric tests of the AI tools. Each test opens a screen, types text, taps a
 * button and follows the activity that was started. It then waits for the result view to fill from
 * the server whose URL startBackend stores. Setup before each test reports an internet-capable
 * network and calls grantPurchaseForTest with a subscription product id. Results arrive
 * asynchronously, so helpers poll with waitFor, which runs the main looper between checks. saved
 * reads the history Flow until a row of the tool's type appears.
 */
package com.garvilix.checker.corrector

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.garvilix.checker.corrector.activities.*
import com.garvilix.checker.corrector.adapters.AiToolsAdapter
import com.garvilix.checker.corrector.charts.ColorfulRingProgressView
import com.garvilix.checker.corrector.db.HistoryEntity
import com.garvilix.checker.corrector.models.DictionaryModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/**
 * Each AI tool from its input screen (an AiTools card, or the Home tab) through the gate, for a
 * subscriber (a purchase the billing stand-in grants), to its result screen answered by the
 * back-end stand-in, and into history where the screen saves it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AiToolsTest {
    /**
     * The server starts before any test builds the network singletons, since NetworkModule reads
     * backend.url only when it creates Retrofit.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() { System.setProperty("backend.url", backend.BackendServer.start(0)) }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.BackendServer.stop()
    }

    @Before
    fun onlineSubscriber() {
        val app = RuntimeEnvironment.getApplication()
        val cm = app.getSystemService(ConnectivityManager::class.java)
        // A new capabilities object with just INTERNET added is set on the active network, so
        // connectivity checks see the device as online.
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, internet)
        // Runs before each test, so each test starts from this purchase.
        BillingClient.grantPurchaseForTest(app, "yearly_sub_no_trial")
    }

    /**
     * Runs every task already due on the main looper without moving its clock.
     */
    private fun idle() = shadowOf(getMainLooper()).idle()

    private fun waitFor(what: String, done: () -> Boolean) {
        // Polls done every 10 ms for up to 180 s, running the looper on each pass so posted UI
        // work and Flow delivery can move on. On timeout the test fails and names what.
        val end = System.currentTimeMillis() + 180_000
        while (!done()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            idle()
            Thread.sleep(10)
        }
    }

    /** Taps after more than the 1 s click throttle of setSafeOnClickListener. */
    private fun tap(view: View) {
        // Moves the main looper's clock forward 2 s, running whatever falls due in that window.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2))
        // performClick returns true only when a click listener ran, so a view with none fails
        // here.
        assertTrue(view.performClick())
        idle()
    }

    private fun <T : Activity> open(cls: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(cls, intent).setup().get().also { idle() }

    /** The activity [from] started, checked to be [cls], and opened. */
    private fun <T : Activity> follow(from: Activity, cls: Class<T>): T {
        // Reading nextStartedActivity consumes it, so each started activity can be followed once.
        val next = shadowOf(from).nextStartedActivity ?: throw AssertionError("nothing started")
        // Class names are compared because the intent carries only the component name.
        assertEquals(cls.name, next.component!!.className)
        // The intent the app built, with its extras, is the one the new activity receives.
        return open(cls, next)
    }

    /** Opens the AiTools tab and taps the card whose id is [id]. */
    private fun <T : Activity> card(id: Int, cls: Class<T>): T {
        val main = open(MainActivity::class.java, Intent())
        tap(main.findViewById(R.id.aiTools)!!)
        // The AI tools fragment is found by its tag "1" and its list by R.id.rec.
        val rec = main.supportFragmentManager.findFragmentByTag("1")!!.requireView().findViewById<RecyclerView>(R.id.rec)!!
        val adapter = rec.adapter as AiToolsAdapter
        val holder = adapter.createViewHolder(rec, 0)
        // Binds one holder by hand instead of laying out the list, at the position of the item
        // whose pos equals id. For example, card(2, ...) binds whichever item has pos 2, wherever
        // it sits.
        adapter.bindViewHolder(holder, adapter.list.indexOfFirst { it.pos == id })
        tap(holder.itemView)
        return follow(main, cls)
    }

    private fun saved(activity: BaseActivity, type: String): List<HistoryEntity> {
        var rows = emptyList<HistoryEntity>()
        waitFor("$type in history") {
            // first() takes the current newest-first history and keeps rows of this type. The loop
            // retries because HistoryViewModel inserts on Dispatchers.IO after the result shows,
            // and [0] is then the newest row.
            rows = runBlocking { activity.historyViewModel.historyList.first() }.filter { it.type == type }
            rows.isNotEmpty()
        }
        return rows
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()
    /**
     * Sets the field's text directly, without key events.
     */
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id)!!.setText(text)

    private fun TextView.awaitText(): String {
        // Waits for non-blank text. A timeout message names the view by its id entry name.
        waitFor("a result in ${resources.getResourceEntryName(id)}") { text.isNotBlank() }
        return text.toString()
    }

    @Suppress("UNCHECKED_CAST")
    private fun Activity.rows(): List<DictionaryModel> {
        val rec = findViewById<RecyclerView>(R.id.rec)!!
        // Waits for at least one item in the result list.
        waitFor("result rows") { (rec.adapter?.itemCount ?: 0) > 0 }
        // The cast requires the list to use a ListAdapter of DictionaryModel. currentList is the
        // last list submitted to it.
        return (rec.adapter as ListAdapter<DictionaryModel, *>).currentList
    }

    @Test
    fun grammarCheckFromHomeTab() {
        val main = open(MainActivity::class.java, Intent())
        main.type(R.id.editText, "She go to school every days.")
        tap(main.findViewById(R.id.checkGrammarButton)!!)
        val result = follow(main, GDResultActivity::class.java)
        val corrected = result.findViewById<TextView>(R.id.correctedText)!!.awaitText()
        // The server's correction for this sentence is expected word for word.
        assertEquals("She goes to school every day.", corrected)
        // The newest Grammar Check row must store exactly the text the screen showed.
        assertEquals(corrected, saved(result, "Grammar Check")[0].result)
    }

    @Test
    fun aiGrammarChecker() {
        val input = card(0, AIGInputActivity::class.java)
        input.type(R.id.editText, "He have two apple.")
        tap(input.findViewById(R.id.checkGrammarButton)!!)
        val result = follow(input, GResultActivity::class.java)
        // Waiting for the errors adapter marks the result as applied. correctedText is then read
        // once, without waiting.
        waitFor("errors") { result.findViewById<RecyclerView>(R.id.rvErrors)!!.adapter != null }
        val corrected = result.text(R.id.correctedText)
        assertNotEquals("He have two apple.", corrected)
        // totalError must contain a digit from 1 to 9 somewhere: "0 errors" fails and "10 errors"
        // passes.
        assertTrue(result.text(R.id.totalError).contains(Regex("[1-9]")))
        assertEquals(corrected, saved(result, "AI Grammar Checker")[0].result)
    }

    @Test
    fun paraphraseInTheChosenTone() {
        val input = card(1, ParaphraseInActivity::class.java)
        input.type(R.id.editText, "The weather was terrible so we decided to stay home and watch movies.")
        val tones = input.findViewById<RecyclerView>(R.id.rec)!!
        val holder = tones.adapter!!.createViewHolder(tones, 0)
        tones.adapter!!.bindViewHolder(holder, 3) // Casual
        // A direct click selects the bound tone on the input screen before the submit tap.
        holder.itemView.performClick()
        tap(input.findViewById(R.id.checkGrammarButton)!!)
        val result = follow(input, ParaphraseReActivity::class.java)
        // The result screen gets the tone in its "format" extra, as the R.string.casual label.
        assertEquals(result.getString(R.string.casual), result.intent.getStringExtra("format"))
        val answer = result.findViewById<TextView>(R.id.correctedText)!!.awaitText()
        // The answer must differ from the "text" extra, the input passed on to the screen.
        assertNotEquals(result.intent.getStringExtra("text"), answer)
        assertEquals(answer, saved(result, "Paraphrase")[0].result)
    }

    @Test
    fun dictionary() {
        val input = card(2, DictionaryActivity::class.java)
        input.type(R.id.editText, "happy")
        tap(input.findViewById(R.id.checkGrammarButton)!!)
        val result = follow(input, DResultActivity::class.java)
        val rows = result.rows()
        // ignoreCase true accepts "Happy" or "HAPPY" as the word, and every row must also carry a
        // definition.
        assertTrue(rows.all { it.word.equals("happy", true) && it.definition.isNotBlank() })
        // The screen stores the first row's definition as the history result.
        assertEquals(rows[0].definition, saved(result, "Dictionary")[0].result)
        // Edit on a fresh result goes through the back handler, which asks before leaving.
        tap(result.findViewById(R.id.buttonEditText)!!)
        // tap runs the looper after the click, so the dialog has had its chance to show by this
        // check.
        assertTrue(result.exitScreenDialog.isShowing)
    }

    @Test
    fun expandAndShorten() {
        val text = "Our team finished the quarterly report two days early. The client was pleased with the charts."
        val input = card(3, ExShActivity::class.java)
        input.type(R.id.editText, text)
        // Both buttons are on the same input screen, which stays open, so the second run starts
        // from it too.
        tap(input.findViewById(R.id.btnExpand)!!)
        val expand = follow(input, ExShResultActivity::class.java)
        // The lookup's default is true, so a missing isShort extra also fails here. At 1001 the
        // default is false for the same reason.
        assertFalse(expand.intent.getBooleanExtra("isShort", true))
        // Expand must return more than the input's 94 characters.
        assertTrue(expand.findViewById<TextView>(R.id.correctedText)!!.awaitText().length > text.length)

        tap(input.findViewById(R.id.btnShorten)!!)
        val shorten = follow(input, ExShResultActivity::class.java)
        assertTrue(shorten.intent.getBooleanExtra("isShort", false))
        // Shorten must return fewer than the input's 94 characters.
        assertTrue(shorten.findViewById<TextView>(R.id.correctedText)!!.awaitText().length < text.length)
    }

    @Test
    fun synonymsAndAntonyms() {
        val input = card(4, WordRelActivity::class.java)
        input.type(R.id.editText, "happy")
        tap(input.findViewById(R.id.btnSyn)!!)
        // rows() returns once the list has items, and each row's word is one related word.
        val synonyms = follow(input, WordRelResultActivity::class.java).rows().map { it.word }
        // Back on the same input screen, btnAnt sends the same word for antonyms.
        tap(input.findViewById(R.id.btnAnt)!!)
        val result = follow(input, WordRelResultActivity::class.java)
        val antonyms = result.rows().map { it.word }
        assertTrue(synonyms.toString(), "felicitous" in synonyms)
        assertTrue(antonyms.toString(), "unhappy" in antonyms)
        // The synonym and antonym results must each have been saved, giving exactly two Word
        // Relation rows.
        assertEquals(2, saved(result, "Word Relation").size)
    }

    @Test
    fun emailComposer() {
        val input = card(5, EmailActivity::class.java)
        input.type(R.id.sName, "Alice")
        input.type(R.id.name, "Bob")
        input.type(R.id.reason, "the project deadline moved to Friday")
        tap(input.findViewById(R.id.checkGrammarButton)!!)
        val result = follow(input, EmailResultActivity::class.java)
        val email = result.findViewById<TextView>(R.id.correctedText)!!.awaitText()
        // Passing the email as the message shows the generated text when the check fails. It must
        // name both people and the day given in reason.
        assertTrue(email, email.contains("Bob") && email.contains("Alice") && email.contains("Friday"))
        assertEquals(email, saved(result, "Email Composer")[0].result)
    }

    @Test
    fun translator() {
        val input = card(6, TranslateActivity::class.java)
        input.type(R.id.editText, "Good morning")
        tap(input.findViewById(R.id.checkGrammarButton)!!)
        val result = follow(input, TranslateResultActivity::class.java)
        val shown = result.findViewById<TextView>(R.id.correctedText)!!.awaitText()
        // The shown text must still contain the input phrase.
        assertTrue(shown, shown.contains("Good morning"))
        assertEquals(shown, saved(result, "Translator")[0].result)
    }

    @Test
    fun aiDetectorRings() {
        val input = card(7, AIDetectionActivity::class.java)
        input.type(R.id.editText, "The results are clear. The data is strong. The plan is good. I think, honestly, it kinda works!")
        tap(input.findViewById(R.id.checkGrammarButton)!!)
        val result = follow(input, AIDetectResultActivity::class.java)
        // Each ring's private progress field is read by reflection.
        val field = ColorfulRingProgressView::class.java.getDeclaredField("progress").apply { isAccessible = true }
        fun rings() = listOf(R.id.aiProgress, R.id.aiGenProgress, R.id.hWrtProgress, R.id.humanProgress)
            .map { field.getFloat(result.findViewById(it)) }
        // Waits until any ring is above zero, which marks the result as applied.
        waitFor("the rings") { rings().sum() > 0f }
        val rings = rings()
        // The four rings must add up to 100 within 0.5, e.g. 62.3 + 20.1 + 10.4 + 7.2 = 100.0.
        assertEquals(100f, rings.sum(), 0.5f)
        // At least two rings must be above zero, so the mixed input is not scored entirely as one
        // kind.
        assertTrue(rings.toString(), rings.count { it > 0f } >= 2)
    }

    @Test
    fun humanizer() {
        val input = card(8, HumanInputActivity::class.java)
        input.type(R.id.editText, "Furthermore, it is important to utilize the tool. Additionally, it facilitates work.")
        val tones = input.findViewById<RecyclerView>(R.id.rec)!!
        val holder = tones.adapter!!.createViewHolder(tones, 0)
        tones.adapter!!.bindViewHolder(holder, 2) // Creative Shift
        holder.itemView.performClick()
        tap(input.findViewById(R.id.checkGrammarButton)!!)
        val result = follow(input, HumanActivity::class.java)
        // As in the paraphrase test, the chosen label must arrive as the "format" extra.
        assertEquals(result.getString(R.string.creative_shift), result.intent.getStringExtra("format"))
        val human = result.findViewById<TextView>(R.id.correctedText)!!.awaitText()
        assertNotEquals(result.intent.getStringExtra("text"), human)
        assertEquals(human, saved(result, "AI Humanizer")[0].result)
    }

    @Test
    fun emptyWordIsRefused() {
        val input = card(2, DictionaryActivity::class.java)
        input.type(R.id.editText, "")
        tap(input.findViewById(R.id.checkGrammarButton)!!)
        // A null nextStartedActivity shows that no result screen was started for the empty word.
        assertNull(shadowOf(input).nextStartedActivity)
        // The field's error must be set to the please_enter_text string.
        assertEquals(input.getString(R.string.please_enter_text), input.findViewById<EditText>(R.id.editText)!!.error)
    }
}
