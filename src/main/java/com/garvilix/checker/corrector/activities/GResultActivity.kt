/*
 * Shows the result of a grammar check. The text passed in the intent is either corrected by
 * sending a "grammar" query through askGPT, or, when the screen is opened from history, the stored
 * response is parsed again without a new request. Both paths parse the response with
 * parseGrammarResponse, fill in the corrected text, the error count and the error list, and store
 * the corrected text in correct. The copy, speak and save buttons all read correct, so they act
 * only once a result has been parsed. Save outcomes come back through the two status flows
 * collected in init and are reported as a toast with the file path or the error message.
 */
package com.garvilix.checker.corrector.activities

import android.os.Bundle
import android.speech.tts.TextToSpeech
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.garvilix.checker.corrector.R
import com.garvilix.checker.corrector.adapters.ErrorAdapter
import com.garvilix.checker.corrector.databinding.ActivityGresultBinding
import com.garvilix.checker.corrector.db.HistoryEntity
import com.garvilix.checker.corrector.dialogs.LoaderDialog
import com.garvilix.checker.corrector.utils.Constants
import com.garvilix.checker.corrector.utils.Prefs
import com.garvilix.checker.corrector.utils.askGPT
import com.garvilix.checker.corrector.utils.copyToClipboard
import com.garvilix.checker.corrector.utils.detectLanguage
import com.garvilix.checker.corrector.utils.hide
import com.garvilix.checker.corrector.utils.parseGrammarResponse
import com.garvilix.checker.corrector.utils.queryBuilder
import com.garvilix.checker.corrector.utils.setSafeOnClickListener
import com.garvilix.checker.corrector.utils.show
import com.garvilix.checker.corrector.utils.showToast
import com.garvilix.checker.corrector.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseActivity::class)
class GResultActivity : Hilt_GResultActivity() {
    /**
     * Corrected text from the latest parsed response. It stays empty until parsing succeeds and
     * becomes null if parsing yields no correction; in either case copy, speak and save show a
     * toast instead of acting.
     */
    var correct: String? = ""
    val loaderDialog by lazy { LoaderDialog(this) }
    val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityGresultBinding.inflate(layoutInflater) }
    /**
     * Set from the intent in init; it decides both whether back leaves at once and whether a new
     * request is made.
     */
    var isHistory = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        init(binding)

        // A history entry has nothing unsaved, so back finishes directly, while a fresh result
        // goes through exitScreenDialog first.
        onBackPressedDispatcher.addCallback(this) {
            if (isHistory) {
                finish()
            } else {
                exitScreenDialog.showDialog()
            }
        }

        ads()
    }

    fun ads() {
        // The banner shows only when both the stored "banner_ads" flag (true by default) and the
        // config flag for this screen are on.
        if (Prefs.getBoolean("banner_ads", true) && Constants.bannerAdConfig.aigResult) {
            binding.banner.root.show()
            adManager.loadBannerAds(binding.banner.adRel, this)
        } else binding.banner.root.hide()
    }

    private fun init(binding: ActivityGresultBinding) {
        try {
            val input = intent.getStringExtra("text")
            binding.originalText.setText(input)
            val result = intent.getStringExtra("result")
            isHistory = intent.getBooleanExtra("isHistory", false)

            // History mode hides the edit button and reuses the saved raw response, so no network
            // call is made and no new history row is added.
            if (isHistory) {
                binding.buttonEditText.hide()
                if (result != null) {
                    val correction = parseGrammarResponse(result)
                    binding.correctedText.setText(correction?.correctedText)
                    correct = correction?.correctedText
                    // The count falls back to 0 when parsing fails or errors is null; for example,
                    // three errors give the string formatted with 3.
                    binding.totalError.setText(getString(R.string.total_errors, correction?.errors?.size ?: 0))
                    // The adapter is set only when there is at least one error, so the list stays
                    // empty otherwise.
                    if (correction != null && !correction.errors.isNullOrEmpty()) {
                        val errorAdapter = ErrorAdapter(correction.errors, correction.correctedText)
                        binding.rvErrors.adapter = errorAdapter
                        binding.rvErrors.layoutManager = LinearLayoutManager(this)
                    }
                }
            } else {
                // The loader stays up until askGPT returns. It is dismissed before the null check,
                // so it closes even when no result comes back.
                loaderDialog.showDialog()
                lifecycleScope.launch {
                    val query = queryBuilder("grammar", listOf(input!!))
                    val result = askGPT(query)
                    loaderDialog.dismissDialog()
                    if (result != null) {
                        val correction = parseGrammarResponse(result)
                        // Only a non-null response is recorded. The raw response is kept so that
                        // the history path above can parse it again later.
                        historyViewModel.insert(
                            HistoryEntity(
                                type = "AI Grammar Checker",
                                query = input,
                                response = result,
                                result = correction?.correctedText
                            )
                        )
                        binding.correctedText.setText(correction?.correctedText)
                        correct = correction?.correctedText
                        binding.totalError.setText(getString(R.string.total_errors, correction?.errors?.size ?: 0))
                        if (correction != null && !correction.errors.isNullOrEmpty()) {
                            val errorAdapter = ErrorAdapter(correction.errors, correction.correctedText)
                            binding.rvErrors.adapter = errorAdapter
                            binding.rvErrors.layoutManager = LinearLayoutManager(this@GResultActivity)
                        }
                    }
                }
            }

            // Edit goes through the back dispatcher, so it follows the same rule as the back key.
            binding.buttonEditText.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

            binding.copy.setSafeOnClickListener {
                val text = correct
                if (!text.isNullOrEmpty()) {
                    copyToClipboard(this@GResultActivity, text)
                } else {
                    showToast(this@GResultActivity, getString(R.string.no_text_to_copy))
                }
            }

            binding.speaker.setSafeOnClickListener {
                val text = correct
                if (!text.isNullOrEmpty()) {
                    speakOut(text)
                } else showToast(this, getString(R.string.no_text_to_speak))
            }

            // Both flows emit nullable Result values; null emissions are ignored, and a success
            // shows the saved file's absolute path.
            lifecycleScope.launch {
                viewModel.pdfStatus.collectLatest { result ->
                    result?.onSuccess { file ->
                        showToast(this@GResultActivity, getString(R.string.saved_to, file.absolutePath))
                    }
                    result?.onFailure { error ->
                        showToast(this@GResultActivity, getString(R.string.error_, error.message))
                    }
                }
            }

            lifecycleScope.launch {
                viewModel.saveTextStatus.collectLatest { result ->
                    result?.onSuccess { file ->
                        showToast(this@GResultActivity, getString(R.string.saved_to, file.absolutePath))
                    }
                    result?.onFailure { error ->
                        showToast(this@GResultActivity, getString(R.string.error_, error.message))
                    }
                }
            }

            binding.pdf.setSafeOnClickListener {
                val text = correct
                if (!text.isNullOrEmpty()) {
                    // The result of detectLanguage picks the output format: true produces a PDF
                    // and false a plain text file. Either outcome arrives through the flows above.
                    if (detectLanguage(text)) {
                        viewModel.generatePdf(text)
                    } else viewModel.saveTextToFile(text)
                } else {
                    showToast(this@GResultActivity, getString(R.string.no_text_to_save))
                }
            }

        } catch (e: Exception) {
        }
    }

    private fun speakOut(text: String) {
        // QUEUE_FLUSH drops any speech still playing, so repeated taps restart from the beginning
        // instead of queueing.
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "")
    }

    override fun onPause() {
        super.onPause()
        try {
            // Speech stops whenever the screen pauses, so it does not continue in the background.
            tts.stop()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
