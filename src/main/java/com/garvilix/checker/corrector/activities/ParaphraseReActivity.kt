/*
 * Shows the result of a paraphrase request, either rebuilt from a saved history entry or fetched
 * fresh through askGPT and then saved to history. The original text comes from the "text" intent
 * extra. Whichever path runs puts the extracted answer into `correct`, which the copy, speak and
 * save buttons all read. The `isHistory` flag decides whether a fresh request is made, whether the
 * edit button is shown, and whether back closes the screen directly or opens the exit dialog.
 * Results of saving to a file arrive through two view-model status flows, and both are reported as
 * toasts.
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
import com.garvilix.checker.corrector.utils.Constants
import com.garvilix.checker.corrector.utils.Prefs
import com.garvilix.checker.corrector.utils.askGPT
import com.garvilix.checker.corrector.utils.copyToClipboard
import com.garvilix.checker.corrector.utils.detectLanguage
import com.garvilix.checker.corrector.utils.hide
import com.garvilix.checker.corrector.utils.queryBuilder
import com.garvilix.checker.corrector.utils.setSafeOnClickListener
import com.garvilix.checker.corrector.utils.show
import com.garvilix.checker.corrector.utils.showToast
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ParaphraseReActivity : BaseActivity() {

    /**
     * Holds the answer text and stays empty until one of the two init branches fills it, so every
     * action button treats empty as nothing to act on yet.
     */
    var correct: String = ""
    val loaderDialog by lazy { LoaderDialog(this) }
    /**
     * Set in init from the "isHistory" extra, which defaults to false.
     */
    var isHistory = false
    val binding: ActivityGdresultBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityGdresultBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        init(binding)

        // The back callback reads isHistory when back is pressed, by which time init has already
        // set it.
        onBackPressedDispatcher.addCallback(this) {

            if (isHistory) {
                finish()
            } else {
                exitScreenDialog.showDialog()

            }

        }


        ads()

    }

    /**
     * The banner shows only when the "banner_ads" preference (default true) and the
     * paraphraseResult config flag are both true; otherwise its container is hidden.
     */
    fun ads() {
        if (Prefs.getBoolean(
                "banner_ads",
                true
            ) && Constants.bannerAdConfig.paraphraseResult
        ) {
            binding.banner.root.show()
            adManager.loadBannerAds(binding.banner.adRel, this)
        } else {
            binding.banner.root.hide()
        }
    }



    private fun init(binding: ActivityGdresultBinding) {
        // Any exception thrown during setup skips the rest of the block, including the listeners
        // and collectors set up after it.
        try {
            val originalText = intent.getStringExtra("text")
            val operation = intent.getStringExtra("format")
            val gptResponse = intent.getStringExtra("result")
            isHistory = intent.getBooleanExtra("isHistory", false)

            binding.originalText.setText(originalText)

            if (isHistory) {
                binding.buttonEditText.hide()

                // The answer is cut out of the raw reply: "x(result= Hi , role=y)" becomes " Hi "
                // and then trims to "Hi"; if a marker is missing, that substring call returns its
                // input unchanged.
                gptResponse?.let { response ->
                    val resultPart = response.substringAfter("result=").substringBefore(", role=")
                    val finalText = resultPart.trim()
                    binding.correctedText.setText(finalText)
                    correct = finalText
                }


            } else {
                // The loader is dismissed as soon as askGPT returns, whether or not there is a
                // result.
                loaderDialog.showDialog()
                lifecycleScope.launch {
                    // The query is built from the "rephrase" key with the chosen format first and
                    // the original text second.
                    val queryText = queryBuilder("rephrase", listOf(operation!!, originalText!!))
                    val result = askGPT(queryText)
                    loaderDialog.dismissDialog()
                    // A null reply leaves `correct` empty and writes no history entry.
                    result?.let {
                        val finalCorrectText =
                            it.substringAfter("result=").substringBefore(", role=").trim()
                        // The full raw reply is stored as the response so that history can later
                        // re-extract the answer with the same markers used in the history branch.
                        historyViewModel.insert(
                            history = HistoryEntity(
                                type = "Paraphrase",
                                query = originalText,
                                response = it,
                                result = finalCorrectText
                            )
                        )

                        binding.correctedText.setText(finalCorrectText)
                        correct = finalCorrectText
                    }
                }

            }


            // This goes through the same back callback, so outside history mode it opens the exit
            // dialog; in history mode the button is hidden.
            binding.buttonEditText.setOnClickListener {
                onBackPressedDispatcher.onBackPressed()
            }


            binding.copy.setSafeOnClickListener {
                if (correct.isNotEmpty()) {
                    copyToClipboard(this, correct)
                } else {
                    showToast(this, getString(R.string.no_text_to_copy))
                }
            }


            binding.speaker.setSafeOnClickListener {
                if (correct.isNotEmpty()) {
                    speakOut(correct)
                } else {
                    showToast(this, getString(R.string.no_text_to_speak))
                }
            }



            // Null emissions are skipped; each success or failure of PDF generation becomes a
            // toast.
            lifecycleScope.launch {
                viewModel.pdfStatus.collectLatest { result ->
                    result?.onSuccess { file ->

                        showToast(this@ParaphraseReActivity, getString(R.string.saved_to, file.absolutePath))
                    }?.onFailure { error ->
                        showToast(this@ParaphraseReActivity, getString(R.string.error_, error.message))
                    }
                }
            }

            // Reports the result of saving as a plain text file in the same way as the PDF flow
            // above.
            lifecycleScope.launch {
                viewModel.saveTextStatus.collectLatest { result ->
                    result?.onSuccess { file ->

                        showToast(this@ParaphraseReActivity, getString(R.string.saved_to, file.absolutePath))
                    }?.onFailure { error ->
                        showToast(this@ParaphraseReActivity, getString(R.string.error_, error.message))
                    }
                }
            }



            binding.pdf.setSafeOnClickListener {
                if (correct.isNotEmpty()) {
                    // When detectLanguage returns true the text is saved as a PDF, otherwise as a
                    // text file; the outcome comes back through the two collectors above.
                    if (detectLanguage(correct)) {
                        viewModel.generatePdf(correct)
                    } else {
                        viewModel.saveTextToFile(correct)
                    }
                } else {
                    showToast(this, getString(R.string.no_text_to_save))
                }
            }


        } catch (e: Exception) {
        }
    }



    private fun speakOut(tweet: String?) {
        // QUEUE_FLUSH drops any speech still queued, so a repeat tap starts over.
        tts.speak(tweet, TextToSpeech.QUEUE_FLUSH, null, "")
    }

    /**
     * Stops speech when the screen leaves the foreground, and any error from stop is only printed.
     */
    override fun onPause() {
        super.onPause()
        try {
            tts.stop()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
