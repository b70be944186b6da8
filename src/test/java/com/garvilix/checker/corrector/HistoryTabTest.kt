/*
 * Saves one row per tool type through Main's historyViewModel and opens the History tab. The test
 * then works on the tab's HistoryAdapter list. Because the list updates later, waitFor polls its
 * currentList while running the looper. Each row is bound into a fresh holder, its response text
 * is checked and it is tapped. The launched result activity is built from that intent and read
 * with shown. Finally one row is deleted and the list must shrink by one.
 */
package com.garvilix.checker.corrector

import android.app.Activity
import android.content.Intent
import android.os.Looper.getMainLooper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garvilix.checker.corrector.activities.*
import com.garvilix.checker.corrector.adapters.HistoryAdapter
import com.garvilix.checker.corrector.databinding.FragmentHistoryBinding
import com.garvilix.checker.corrector.db.HistoryEntity
import com.garvilix.checker.corrector.fragments.HistoryFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The History tab lists the rows the result screens save (each in the shape its screen stores:
 * the raw `{result=..., role=assistant}` reply as response), filters them by type, reopens each
 * in its own result screen with isHistory, and deletes one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class HistoryTabTest {
    /**
     * Wraps text in the raw assistant-reply form saved as response by most screens.
     */
    private fun reply(text: String) = "{result=$text, role=assistant}"
    /**
     * A single-entry word list used by Word Relation and, with its sentence changed, by
     * Dictionary.
     */
    private val word = """[{"word":"glad","type":"adjective","definition":"showing pleasure","sentence":"I am glad."}]"""

    /** type, query, response, result, the result screen, and the text it must show from history. */
    private val saved = listOf(
        listOf("Grammar Check", "She go.", "She goes.", "She goes.", GDResultActivity::class.java, "She goes."),
        listOf("Paraphrase", "hi", reply("Hello there."), "Hello there.", ParaphraseReActivity::class.java, "Hello there."),
        listOf("Email Composer", "Alice to Bob", reply("Subject: Notes\nDear Bob"), "Subject: Notes\nDear Bob", EmailResultActivity::class.java, "Subject: Notes\nDear Bob"),
        listOf("Word Relation", "happy", reply(word), "showing pleasure", WordRelResultActivity::class.java, "glad"),
        listOf("Dictionary", "glad", reply(word.replace("I am", "We are")), "showing pleasure", DResultActivity::class.java, "glad"),
        listOf("Translator", "Hola", reply("""{"original_text": "Hola","translated_text": "Hello"}"""), "Hello", TranslateResultActivity::class.java, "Hello"),
        listOf("AI Grammar Checker", "He have.", reply("""{CorrectedResponse:"He has."}<Incorrect:"have"→Corrected:"has", Explanation:"agreement">"""), "He has.", GResultActivity::class.java, "He has."),
        listOf("AI Humanizer", "Utilize it.", "Use it.", "Use it.", HumanActivity::class.java, "Use it."),
    )

    private fun idle() = shadowOf(getMainLooper()).idle()

    /**
     * Checks done up to 1000 times, running the looper and sleeping 10 ms between tries, about 10
     * s in all, then fails naming what. The sleep gives work done off the main thread time to
     * finish.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        repeat(1000) { if (done()) return; idle(); Thread.sleep(10) }
        fail("timed out waiting for $what")
    }

    /**
     * If the result screen has a list R.id.rec, binds its first item and reads R.id.word.
     * Otherwise it reads R.id.correctedText, and either lookup throws if the view is missing.
     */
    private fun shown(result: Activity): String =
        result.findViewById<RecyclerView>(R.id.rec)?.let { rec ->
            val holder = rec.adapter!!.createViewHolder(rec, 0)
            rec.adapter!!.bindViewHolder(holder, 0)
            holder.itemView.findViewById<TextView>(R.id.word)!!.text.toString()
        } ?: result.findViewById<TextView>(R.id.correctedText)!!.text.toString()

    @Test
    fun listsFiltersReopensAndDeletes() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        saved.forEach { main.historyViewModel.insert(HistoryEntity(type = it[0] as String, query = it[1] as String, response = it[2] as String, result = it[3] as String)) }
        // Two seconds let the inserts finish and their updates reach Main.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2))
        main.findViewById<android.view.View>(R.id.history)!!.performClick()
        idle()
        // Tag "3" is the History tab's fragment.
        val fragment = main.supportFragmentManager.findFragmentByTag("3") as HistoryFragment
        val binding: FragmentHistoryBinding = fragment.binding
        val adapter = binding.rec.adapter as HistoryAdapter
        waitFor("all rows") { adapter.currentList.size == saved.size }

        // Tab 5 filters to Dictionary; only one saved row has that type, so the list must hold
        // exactly it.
        binding.tab.getTabAt(5)!!.select() // Dictionary
        waitFor("the Dictionary rows") { adapter.currentList.map { it.type } == listOf("Dictionary") }
        binding.tab.getTabAt(0)!!.select()
        waitFor("all rows again") { adapter.currentList.size == saved.size }

        for (row in saved) {
            // Each type occurs once in saved, so the first match is that row.
            val position = adapter.currentList.indexOfFirst { it.type == row[0] }
            val holder = adapter.createViewHolder(binding.rec, 0)
            adapter.bindViewHolder(holder, position)
            assertEquals(row[3], holder.itemView.findViewById<TextView>(R.id.response)!!.text.toString())
            // Lets the 1 s tap guard pass before the row is tapped.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2))
            holder.itemView.performClick()
            val next = shadowOf(main).nextStartedActivity
            assertEquals((row[4] as Class<*>).name, next.component!!.className)
            assertTrue(next.getBooleanExtra("isHistory", false))
            // The result screen is built from the launched intent, so it sees isHistory and the
            // row's data.
            val result = Robolectric.buildActivity(row[4] as Class<out Activity>, next).setup().get()
            idle()
            // The row's type is the assertion message, naming the screen that failed.
            assertEquals(row[0] as String, row[5], shown(result))
        }

        val holder = adapter.createViewHolder(binding.rec, 0)
        // Binds the Translator row so its delete button acts on that entry.
        adapter.bindViewHolder(holder, adapter.currentList.indexOfFirst { it.type == "Translator" })
        holder.itemView.findViewById<android.view.View>(R.id.ivDelete)!!.performClick()
        // Eight rows minus the deleted one leave seven.
        waitFor("the deletion") { adapter.currentList.size == saved.size - 1 }
        assertTrue(adapter.currentList.none { it.type == "Translator" })
    }
}
