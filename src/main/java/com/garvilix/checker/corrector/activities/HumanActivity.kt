/*
 * Shows an input text beside a rewritten ("humanized") version, which is either requested from the
 * view model or read back from a history entry passed in the intent. For a new request, onCreate
 * calls init, which starts sendHuman. A Success from that flow passes its task id to getHuman. The
 * getHuman collector asks again while the status is "pending", then shows the text, stores it in
 * correct and inserts a history row. The copy, speaker and save buttons all read correct, so each
 * only shows a toast until a result has been set.
 */
package com.garvilix.checker.corrector.activities

import android.os.Bundle
import android.speech.tts.TextToSpeech
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import com.garvilix.checker.corrector.R
import com.garvilix.checker.corrector.databinding.ActivityGdresultBinding
import com.garvilix.checker.corrector.db.HistoryEntity
import com.garvilix.checker.corrector.dialogs.LoaderDialog
import com.garvilix.checker.corrector.models.HumanBody
import com.garvilix.checker.corrector.network.ApiResult
import com.garvilix.checker.corrector.utils.Constants
import com.garvilix.checker.corrector.utils.Prefs
import com.garvilix.checker.corrector.utils.copyToClipboard
import com.garvilix.checker.corrector.utils.detectLanguage
import com.garvilix.checker.corrector.utils.hide
import com.garvilix.checker.corrector.utils.setSafeOnClickListener
import com.garvilix.checker.corrector.utils.show
import com.garvilix.checker.corrector.utils.showToast
import com.garvilix.checker.corrector.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseActivity::class)
class HumanActivity : Hilt_HumanActivity() {
    /**
     * Set from the "isHistory" intent extra in init; when true no request is sent, the edit button
     * is hidden and back simply finishes.
     */
    var isHistory = false
    /**
     * Last humanized text shown on screen; stays empty until a result arrives or a history entry
     * is parsed, which is why every button handler checks isNullOrEmpty first.
     */
    var correct: String? = ""
    val loaderDialog by lazy { LoaderDialog(this) }
    /**
     * Created on first access in onCreate without synchronization; the shown uses are all in
     * lifecycle and UI callbacks or lifecycleScope coroutines.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityGdresultBinding.inflate(layoutInflater)
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before init so the listeners and text are attached to the views actually on
        // screen.
        setContentView(binding.root)
        init(binding)
        // Registered with this activity as owner, so the callback is only active while the
        // activity is started; non-history screens ask for confirmation through the exit dialog
        // instead of closing.
        onBackPressedDispatcher.addCallback(this) {
            if (isHistory) {
                finish()
            } else
                exitScreenDialog.showDialog()
        }
        ads()
    }

    fun ads() {
        // The banner shows only if the saved preference (true when never set) and the config flag
        // are both true; otherwise the container is hidden.
        if (Prefs.getBoolean("banner_ads", true) &&
            Constants.bannerAdConfig.humanResult
        ) {
            binding.banner.root.show()
            adManager.loadBannerAds(binding.banner.adRel, this)
        } else {
            binding.banner.root.hide()
        }
    }

    private fun init(binding: ActivityGdresultBinding) {
        try {
            val inputText = intent.getStringExtra("text")
            intent.getStringExtra("format")
            val result = intent.getStringExtra("result")
            isHistory = intent.getBooleanExtra("isHistory", false)
            binding.originalText.setText(inputText)
            binding.correctedTitle.setText(getString(R.string.humanized_text))
            if (isHistory) {
                binding.buttonEditText.hide()
                if (result != null) {

                    // Stored history entries keep the text between "result=" and ", role="
                    val humanizedText = result.substringAfter("result=").substringBefore(", role=").trim()

                    // For a stored value ending in "result=Nice day, role=assistant)" this gives
                    // "Nice day"; if either marker is missing, substringAfter or substringBefore
                    // keeps the whole string on that side.
                    binding.correctedText.text = humanizedText
                    correct = humanizedText
                }
            } else {
                // Sends the input text to start a task; the collector below turns the reply into a
                // getHuman call.
                lifecycleScope.launch {
                    viewModel.sendHuman(
                        HumanBody(inputText!!)
                    )
                }
            }
            binding.buttonEditText.setOnClickListener {
                onBackPressedDispatcher.onBackPressed()
            }

            binding.copy.setSafeOnClickListener {
                if (correct.isNullOrEmpty()) {
                    showToast(this, getString(R.string.no_text_to_copy))
                } else {
                    copyToClipboard(this, correct!!)
                }
            }

            binding.speaker.setSafeOnClickListener {
                if (correct.isNullOrEmpty()) {
                    showToast(this, getString(R.string.no_text_to_speak))
                } else {
                    speakOut(correct!!)
                }
            }

            // collectLatest cancels the handling of an older status when a newer one arrives; null
            // is skipped so nothing happens before the first request.
            lifecycleScope.launch {
                viewModel.sendHuman.collectLatest { status ->
                    when (status) {
                        is ApiResult.Loading -> {
                            loaderDialog.showDialog()
                        }
                        is ApiResult.Success -> {
                            val taskId = status.data.task_id
                            viewModel.getHuman(taskId)
                        }

                        is ApiResult.Error -> {
                            loaderDialog.dismissDialog()
                            showToast(this@HumanActivity, "Error: ${status.throwable.message}")
                        }
                        null -> {}
                    }
                }
            }

            lifecycleScope.launch {
                viewModel.getHuman.collectLatest { status ->
                    when (status) {
                        is ApiResult.Loading -> {
                            loaderDialog.showDialog()
                        }
                        is ApiResult.Success -> {
                            // A pending task is queried again with the same id, and the loader
                            // stays visible until a non-pending or error status arrives.
                            if (status.data.status == "pending") {
                                viewModel.getHuman(status.data.task_id)
                            } else {
                                val humanizedText = status.data.humanized_text
                                loaderDialog.dismissDialog()
                                binding.correctedText.text = humanizedText
                                correct = humanizedText
                                // The history row keeps the on-screen original as query, with the
                                // humanized text stored as both response and result.
                                historyViewModel.insert(
                                    HistoryEntity(
                                        type = "AI Humanizer",
                                        query = binding.originalText.text.toString(),
                                        response = status.data.humanized_text,
                                        result = humanizedText
                                    )
                                )
                            }
                        }

                        is ApiResult.Error -> {
                            loaderDialog.dismissDialog()
                            showToast(
                                this@HumanActivity,
                                getString(R.string.error_, status.throwable.message)
                            )
                        }
                        null -> {}
                    }
                }
            }

            lifecycleScope.launch {
                // Results are Kotlin Result values; success reports the saved file's absolute
                // path, failure its message, and null is ignored.
                viewModel.pdfStatus.collectLatest { result ->
                    result?.onSuccess { file ->
                        showToast(this@HumanActivity, getString(R.string.saved_to, file.absolutePath))
                    }
                    result?.onFailure { error ->
                        showToast(this@HumanActivity, getString(R.string.error_, error.message))
                    }
                }
            }

            lifecycleScope.launch {
                // Same reporting as the PDF status, for the plain-text save path.
                viewModel.saveTextStatus.collectLatest { result ->
                    result?.onSuccess { file ->
                        showToast(this@HumanActivity, getString(R.string.saved_to, file.absolutePath))
                    }
                    result?.onFailure { error ->
                        showToast(this@HumanActivity, getString(R.string.error_, error.message))
                    }
                }
            }

            binding.pdf.setSafeOnClickListener {
                when {
                    correct.isNullOrEmpty() -> {
                        showToast(this, getString(R.string.no_text_to_save))
                    }

                    // A true result from detectLanguage sends the text to PDF generation; any
                    // other non-empty text is saved as a text file.
                    detectLanguage(correct!!) -> {
                        viewModel.generatePdf(correct!!)
                    }

                    else -> {
                        viewModel.saveTextToFile(correct!!)
                    }
                }

            }

        } catch (e: Exception) {
            // Any exception thrown while setting up is only printed, so the screen keeps whatever
            // views were already filled.
            e.printStackTrace()
        }
    }

    @Suppress("DEPRECATION")
    private fun speakOut(text: String) {
        // QUEUE_FLUSH drops any speech still playing or queued before speaking the new text.
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "")
    }

    override fun onPause() {
        super.onPause()
        try {
            // Stops speech when the screen is paused so it does not keep talking in the
            // background; failures are only printed.
            tts.stop()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
