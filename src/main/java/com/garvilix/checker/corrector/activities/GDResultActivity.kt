/*
 * Shows a text beside its grammar-corrected form, either replayed from a history entry or built
 * live through two chained requests on the shared viewModel. In the live case the
 * sentence-breaking reply fills the chunks queue. Each grammar reply then appends to corrected and
 * calls checkNext, which sends the next queued sentence, so only one sentence is in flight at a
 * time and sentences go in order. When the queue is empty the loader closes, the joined text is
 * shown and a history row is written. Copy, speak and save all read the correct field, so they
 * only toast until a result or a history entry has set it.
 */
package com.garvilix.checker.corrector.activities

import android.os.Bundle
import android.speech.tts.TextToSpeech
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import com.garvilix.checker.corrector.BaseActivity
import com.garvilix.checker.corrector.R
import com.garvilix.checker.corrector.databinding.ActivityGdresultBinding
import com.garvilix.checker.corrector.db.HistoryEntity
import com.garvilix.checker.corrector.dialogs.LoaderDialog
import com.garvilix.checker.corrector.models.ContentModel
import com.garvilix.checker.corrector.models.GrammarBody
import com.garvilix.checker.corrector.network.ApiResult
import com.garvilix.checker.corrector.network.ApiService
import com.garvilix.checker.corrector.utils.Constants
import com.garvilix.checker.corrector.utils.Prefs
import com.garvilix.checker.corrector.utils.copyToClipboard
import com.garvilix.checker.corrector.utils.detectLanguage
import com.garvilix.checker.corrector.utils.hide
import com.garvilix.checker.corrector.utils.setSafeOnClickListener
import com.garvilix.checker.corrector.utils.show
import com.garvilix.checker.corrector.utils.showToast
import dagger.hilt.android.AndroidEntryPoint
import jakarta.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The Home tab's Grammar Check result: the text is split into sentences by the grammar API, each
 * sentence is checked in turn, and the corrected sentences are shown joined. Opened from history,
 * the stored corrected text is shown again without a request.
 */
@AndroidEntryPoint(BaseActivity::class)
class GDResultActivity : Hilt_GDResultActivity() {

    @Inject
    lateinit var api: ApiService

    /**
     * The lazy is unsynchronized; every access here comes from onCreate or from lifecycleScope
     * coroutines, which run on the main thread.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityGdresultBinding.inflate(layoutInflater)
    }
    /**
     * The text that copy, speak and save act on. It stays empty until checkNext finishes, and it
     * becomes null if a history intent has no "result" extra.
     */
    var correct: String? = ""
    /**
     * Set from the intent in init; it decides whether Back closes the screen at once or asks first
     * through exitScreenDialog.
     */
    var isHistory = false
    val loaderDialog: LoaderDialog by lazy { LoaderDialog(this) }

    /** Sentences still to check, as (chunk id, text, start index in the broken text). */
    private val chunks = ArrayDeque<Triple<String, String, Int>>()
    /**
     * One entry per answered sentence. Because the next request is sent only after a reply
     * arrives, the entries follow the order of the chunks.
     */
    private val corrected = mutableListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        init(binding)
        onBackPressedDispatcher.addCallback(this) {
            if (isHistory) finish() else exitScreenDialog.showDialog()
        }
        ads()
    }

    fun ads() {
        // The banner needs both the stored "banner_ads" flag (true when unset) and
        // Constants.bannerAdConfig.deepCheckResult; otherwise its container is hidden.
        if (Prefs.getBoolean("banner_ads", true) && Constants.bannerAdConfig.deepCheckResult) {
            binding.banner.root.show()
            adManager.loadBannerAds(binding.banner.adRel, this)
        } else {
            binding.banner.root.hide()
        }
    }

    private fun init(binding: ActivityGdresultBinding) = binding.apply {
        // Text may be null. With neither history nor text, no request is sent and the corrected
        // text stays empty.
        val text = intent.getStringExtra("text")
        isHistory = intent.getBooleanExtra("isHistory", false)
        originalText.text = text
        if (isHistory) {
            buttonEditText.hide()
            correct = intent.getStringExtra("result")
            correctedText.text = correct
        } else if (text != null) {
            // The loader stays up until checkNext runs out of sentences or failed dismisses it.
            loaderDialog.showDialog()
            lifecycleScope.launch {
                viewModel.apiResponse.collect { result ->
                    when (result) {
                        is ApiResult.Success -> {
                            var start = 0
                            // zip stops at the shorter of the id list and the line list, so an
                            // extra id or an extra line is dropped.
                            result.data.chunk_ids.zip(result.data.new_contents.split("\n")).forEach { (id, sentence) ->
                                chunks.addLast(Triple(id, sentence, start))
                                start += sentence.length + 1
                            }
                            // Starts the chain. If zip produced no pairs, checkNext finishes at
                            // once with an empty result.
                            checkNext(text)
                        }
                        is ApiResult.Error -> failed(result.throwable)
                        else -> {}
                    }
                }
            }
            lifecycleScope.launch {
                viewModel.apiGrammarResponse.collect { result ->
                    when (result) {
                        is ApiResult.Success -> {
                            // A reply without correctedText still adds an empty entry, which keeps
                            // one entry per sentence.
                            corrected += result.data.outputContents.correctedText ?: ""
                            checkNext(text)
                        }
                        is ApiResult.Error -> failed(result.throwable)
                        else -> {}
                    }
                }
            }
            // This request is sent only after both collectors above have been launched.
            viewModel.sentenceBreaking(ContentModel(text))
        }

        backBtn.setSafeOnClickListener { onBackPressedDispatcher.onBackPressed() }
        buttonEditText.setSafeOnClickListener { onBackPressedDispatcher.onBackPressed() }
        copy.setSafeOnClickListener {
            // A null or empty result shows a toast instead of copying.
            if (!correct.isNullOrEmpty()) copyToClipboard(this@GDResultActivity, correct!!)
            else showToast(this@GDResultActivity, getString(R.string.no_text_to_copy))
        }
        speaker.setSafeOnClickListener {
            // QUEUE_FLUSH drops anything tts is still reading and starts this text at once.
            if (!correct.isNullOrEmpty()) tts.speak(correct, TextToSpeech.QUEUE_FLUSH, null, "")
            else showToast(this@GDResultActivity, getString(R.string.no_text_to_speak))
        }
        pdf.setSafeOnClickListener {
            // Copying the field to a local lets the null check smart-cast it for the calls below.
            val t = correct
            // When detectLanguage returns true the text is saved as a PDF, otherwise as a text
            // file. Both paths report back through saved.
            if (t.isNullOrEmpty()) showToast(this@GDResultActivity, getString(R.string.no_text_to_save))
            else if (detectLanguage(t)) viewModel.generatePdf(t) else viewModel.saveTextToFile(t)
        }
        lifecycleScope.launch {
            // A null status is skipped, so nothing shows until a save has produced a Result.
            viewModel.pdfStatus.collectLatest { result -> result?.let { saved(it) } }
        }
        lifecycleScope.launch {
            viewModel.saveTextStatus.collectLatest { result -> result?.let { saved(it) } }
        }
    }

    /** Sends the next sentence, or, when none is left, shows and stores the corrected text. */
    private fun checkNext(text: String) {
        // Taking from the front sends sentences in order of their offsets.
        val next = chunks.removeFirstOrNull()
        if (next != null) {
            viewModel.grammarChecker(GrammarBody(chunk_id = next.first, text = next.second, startIndex = next.third))
            return
        }
        loaderDialog.dismissDialog()
        correct = corrected.joinToString(" ")
        binding.correctedText.text = correct
        // Only the live path reaches this point, so replaying a history entry never adds another
        // row. Response and result both hold the joined text.
        historyViewModel.insert(HistoryEntity(type = "Grammar Check", query = text, response = correct!!, result = correct!!))
    }

    private fun failed(throwable: Throwable) {
        // An error from either request ends the run: the loader closes and checkNext is not called
        // again.
        loaderDialog.dismissDialog()
        showToast(this, getString(R.string.error_, throwable.message))
    }

    private fun saved(result: Result<java.io.File>) {
        // Both handlers are registered, but Result runs only the one that matches its outcome.
        result.onSuccess { showToast(this, getString(R.string.saved_to, it.absolutePath)) }
        result.onFailure { showToast(this, getString(R.string.error_, it.message)) }
    }

    override fun onPause() {
        super.onPause()
        // Speech stops when the screen leaves the foreground. A failure from stop is only logged,
        // so onPause still completes.
        try {
            tts.stop()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
