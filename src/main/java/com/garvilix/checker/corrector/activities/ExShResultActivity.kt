/*
 * Shows the result of shortening or expanding a text. The screen reads the text, format, mode
 * level and direction from the launching intent, shows a loader while the query built from them is
 * sent through askGPT, and puts the parsed answer into the corrected field. That answer is kept in
 * correct, which the copy, speak and save buttons each check before acting, so they only show a
 * toast until a non-empty result arrives. Two viewModel flows report save outcomes as toasts, and
 * the tts engine is stopped whenever the screen pauses.
 */
package com.garvilix.checker.corrector.activities

import android.os.Bundle
import android.speech.tts.TextToSpeech
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import com.garvilix.checker.corrector.R
import com.garvilix.checker.corrector.databinding.ActivityGdresultBinding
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
import com.garvilix.checker.corrector.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseActivity::class)
class ExShResultActivity : Hilt_ExShResultActivity() {

    /**
     * Inflated on first access without locking, which is enough because it is only touched from
     * the main thread in onCreate and the UI callbacks.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityGdresultBinding.inflate(layoutInflater)
    }
    /**
     * Holds the last parsed answer and stays empty until the request returns a non-null answer, so
     * the copy, speak and save handlers treat it as nothing to act on until then.
     */
    var correct: String? = ""
    var isHistory = false

    val loaderDialog: LoaderDialog by lazy {
        LoaderDialog(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        init(binding)
        // A back press, including the one sent by the edit button, closes the screen directly only
        // when isHistory is true; otherwise it shows the exit dialog instead of finishing.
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
        // The banner shows only when the stored banner_ads preference (default true) and the
        // per-screen flag in bannerAdConfig are both true; otherwise its container is hidden.
        if (Prefs.getBoolean(
                "banner_ads", true
            ) && Constants.bannerAdConfig.exShResult
        ) {
            binding.banner.root.show()
            adManager.loadBannerAds(binding.banner.adRel, this)
        } else {
            binding.banner.root.hide()
        }
    }

    private fun init(binding: ActivityGdresultBinding) {
        try {
            val text = intent.getStringExtra("text")
            val format = intent.getStringExtra("format")
            val modeLevel = intent.getStringExtra("modeLevel")
            // Defaults to shortening when the extra is missing.
            val isShort = intent.getBooleanExtra("isShort", true)

            binding.apply {
                originalText.setText(text)

                if (isShort) {
                    correctedTitle.setText(getString(R.string.shortened_text))
                } else {
                    correctedTitle.setText(getString(R.string.expanded_text))
                }

                // API call to expand or shorten the original text
                loaderDialog.showDialog()

                lifecycleScope.launch {
                    // The three extras are passed in the order mode level, format, text, and each
                    // must be present for the query to be built.
                    val query = if (isShort) {
                        queryBuilder(
                            type = "Shorten", listOf(modeLevel!!, format!!, text!!)
                        )
                    } else {
                        queryBuilder(
                            type = "Expand", listOf(modeLevel!!, format!!, text!!)
                        )
                    }

                    val answer = askGPT(query)

                    loaderDialog.dismissDialog()
                    answer?.let {

                        // Keeps only the text between the first result= and the following , role=,
                        // then trims it: for an answer like Reply(result=Hi there ,
                        // role=assistant) this yields Hi there. If either marker is missing, that
                        // step leaves the string whole.
                        val correctText =
                            answer.substringAfter("result=").substringBefore(", role=")
                                .trim()
                        correctedText.setText(correctText)
                        correct = correctText
                    }
                }
                // API call end


                buttonEditText.setOnClickListener {
                    onBackPressedDispatcher.onBackPressed()
                }
                copy.setSafeOnClickListener {
                    if (!correct.isNullOrEmpty()) {
                        copyToClipboard(this@ExShResultActivity, correct!!)
                    } else {
                        showToast(this@ExShResultActivity, getString(R.string.no_text_to_copy))
                    }
                }

                speaker.setSafeOnClickListener {
                    if (!correct.isNullOrEmpty()) {
                        speakOut(correct!!)
                    } else {
                        showToast(this@ExShResultActivity, getString(R.string.no_text_to_speak))
                    }
                }

                lifecycleScope.launch {
                    // collectLatest cancels an unfinished handler when a new status arrives; a
                    // null status is ignored, a success shows the saved file path and a failure
                    // shows the error message.
                    viewModel.pdfStatus.collectLatest { result ->
                        result?.onSuccess { file ->
                            showToast(
                                this@ExShResultActivity,
                                getString(R.string.saved_to, file.absolutePath)
                            )
                        }
                        result?.onFailure {
                            showToast(
                                this@ExShResultActivity,
                                getString(R.string.error_, it.message)
                            )
                        }
                    }
                }

                lifecycleScope.launch {
                    // Same handling as the PDF status, for results saved as plain text.
                    viewModel.saveTextStatus.collectLatest { result ->
                        result?.onSuccess { file ->
                            showToast(
                                this@ExShResultActivity,
                                getString(R.string.saved_to, file.absolutePath)
                            )
                        }
                        result?.onFailure {
                            showToast(
                                this@ExShResultActivity,
                                getString(R.string.error_, it.message)
                            )
                        }
                    }
                }

                pdf.setSafeOnClickListener {
                    if (!correct.isNullOrEmpty()) {
                        // When detectLanguage returns true for the result it is exported as a PDF;
                        // otherwise it is written out as a text file.
                        if (correct?.let { detectLanguage(it) } == true) {
                            viewModel.generatePdf(correct!!)
                        } else {
                            viewModel.saveTextToFile(correct!!)
                        }
                    } else {
                        showToast(this@ExShResultActivity, getString(R.string.no_text_to_save))
                    }
                }
            }
        } catch (e: Exception) {

        }

    }

    private fun speakOut(text: String) {
        // QUEUE_FLUSH drops whatever is still being spoken, so a repeated tap restarts from the
        // current text rather than queuing behind it.
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "")
    }

    override fun onPause() {
        super.onPause()
        try {
            // Stops speech when the screen leaves the foreground; any exception is printed and not
            // rethrown.
            tts.stop()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
