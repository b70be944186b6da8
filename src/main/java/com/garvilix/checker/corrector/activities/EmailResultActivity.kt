/*
 * Shows an email generated from a sender, receiver and reason, either by requesting a new reply or
 * by reopening a saved history entry, and lets the user copy, speak or save the text. `init` reads
 * the intent extras and picks the mode. It then fills `correct`, which the copy, speaker and save
 * handlers all read. A fresh reply is requested in a coroutine, so `correct` stays empty until
 * that reply arrives. The file-save results come back through two view-model status flows that
 * this screen only turns into toasts.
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
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseActivity::class)
class EmailResultActivity : Hilt_EmailResultActivity() {
    /**
     * Set by `init` from the "isHistory" extra; the back callback reads it at press time to choose
     * between closing and showing the exit dialog.
     */
    var isHistory = false
    /**
     * Holds the email text once it is known; every action handler checks it for null or empty
     * first, so taps before the reply arrives only show a toast.
     */
    var correct: String? = ""
    val loaderDialog by lazy { LoaderDialog(this) }
    /**
     * Created without synchronisation, which relies on the binding being touched only from the
     * main thread.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityGdresultBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        init(binding)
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

            // The banner appears only when the "banner_ads" preference (default true) is on and
            // the email-result flag in the banner config is set; every other case hides it.
            val showBanner = Prefs.getBoolean("banner_ads", true)

            if (!showBanner) {
                binding.banner.root.hide()
            } else if (Constants.bannerAdConfig.emailResult) {
                binding.banner.root.show()
                adManager.loadBannerAds(binding.banner.adRel, this)
            }
            else
            {
                binding.banner.root.hide()
            }
    }



    /**
     * Everything here runs inside one try block, so an exception thrown while setting up the views
     * is printed and the screen stays partly initialised.
     */
    private fun init(binding: ActivityGdresultBinding) {
        try {
            val type = intent.getStringExtra("format")
            val length = intent.getStringExtra("length")
            val sender = intent.getStringExtra("sender")
            val receiver = intent.getStringExtra("receiver")
            val reason = intent.getStringExtra("reason")
            val saveText = intent.getStringExtra("text")

            val originalText = getString(R.string.sender_receiver, sender ,receiver, reason)
            val result = intent.getStringExtra("result")
            isHistory = intent.getBooleanExtra("isHistory", false)
            binding.correctedTitle.text = getString(R.string.generated_email)
            // A history entry is shown as saved, with no new request; editing is hidden because
            // there are no form values to go back to.
            if (isHistory) {
                binding.originalText.text = saveText
                binding.buttonEditText.hide()
                result?.let {

                    // The stored result wraps the text between "result=" and ", role="
                    val correctedText = it.substringAfter("result=").substringBefore(", role=").trim()
                    binding.correctedText.text = correctedText
                    correct = correctedText
                }
            } else {
                binding.originalText.text = originalText
                loaderDialog.showDialog()
                lifecycleScope.launch {
                    // The query values are passed in the fixed order receiver, reason, sender,
                    // format, length, and each extra is asserted non-null here.
                    val queryContent = queryBuilder("email", listOf(receiver!!, reason!!, sender!!, type!!, length!!))
                    val correction = askGPT(queryContent)
                    // The loader closes once the call returns, even if it returned null; in that
                    // case nothing is shown and no history row is written.
                    loaderDialog.dismissDialog()
                    correction?.let {
                        // For example, "result=Dear team, role=x" gives "Dear team"; if either
                        // marker is missing, that cut leaves the string as it was.
                        val correctedText = it.substringAfter("result=").substringBefore(", role=").trim()
                        // The raw reply is stored as the response, so a history entry can cut the
                        // same text out of it again when it is reopened.
                        val historyEntity = HistoryEntity(type = "Email Composer", query = originalText, response = it , result = correctedText)
                        historyViewModel.insert(historyEntity)

                        binding.correctedText.text = correctedText
                        correct = correctedText
                    }
                }
            }

            // In the fresh mode this reaches the back callback, which shows the exit dialog
            // because `isHistory` is false.
            binding.buttonEditText.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

            binding.copy.setSafeOnClickListener {
                if (!correct.isNullOrEmpty()) {
                    copyToClipboard(this, correct!!)
                } else {
                    showToast(this, getString(R.string.no_text_to_copy))
                }
            }

            binding.speaker.setSafeOnClickListener {
                if (!correct.isNullOrEmpty()) {
                    speakOut(correct!!)
                } else {
                    showToast(this, getString(R.string.no_text_to_speak))
                }
            }


            lifecycleScope.launch {
                // `collectLatest` drops a pending toast when a newer status arrives, and a null
                // status is ignored.
                viewModel.pdfStatus.collectLatest { result ->
                    result?.onSuccess { file ->
                        showToast(
                            this@EmailResultActivity,
                            getString(R.string.saved_to, file.absolutePath))
                    }
                    result?.onFailure { error ->
                        showToast(this@EmailResultActivity, getString(R.string.error_, error.message))
                    }
                }
            }

            lifecycleScope.launch {
                viewModel.saveTextStatus.collectLatest { result ->
                    result?.onSuccess { file ->
                        showToast(
                            this@EmailResultActivity,
                            getString(R.string.saved_to, file.absolutePath)
                        )
                    }
                    result?.onFailure { error ->
                        showToast(this@EmailResultActivity, getString(R.string.error_, error.message))
                    }
                }
            }

            binding.pdf.setSafeOnClickListener {

                if (!correct.isNullOrEmpty()) {
                    // The save format depends on `detectLanguage`: true writes a PDF, false or an
                    // unusable result writes a plain text file, and the matching status flow
                    // reports the outcome.
                    if (correct?.let { detectLanguage(it) } == true) {
                        viewModel.generatePdf(correct!!)
                                } else{
                        viewModel.saveTextToFile(correct!!)
                                }
                } else
                {
                    showToast(this@EmailResultActivity, getString(R.string.no_text_to_save))
                }

            }


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun speakOut(text: String) {
        // `QUEUE_FLUSH` drops any speech still queued, so repeated taps restart from the beginning
        // instead of stacking up.
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "")
    }

    override fun onPause() {
        super.onPause()
        try {

            // Speech is stopped whenever the screen loses focus, so it does not go on playing in
            // the background; a failure here is only printed.
            tts.stop()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
