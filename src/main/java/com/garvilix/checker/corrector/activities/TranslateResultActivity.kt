/*
 * Shows a translation of the text passed in through the intent, taken either from a stored history
 * entry or from a fresh model request, and lets the user copy, speak or save it. onCreate inflates
 * the binding, and init reads the extras. On the history path, init parses the stored result.
 * Otherwise a coroutine builds a prompt, awaits askGPT, parses the reply, records a HistoryEntity
 * and displays the text. The field correct holds the shown translation, and the copy, speaker and
 * save handlers all read it. The back behaviour depends on isHistory, which init sets before the
 * back callback is registered.
 */
package com.garvilix.checker.corrector.activities

import android.os.Bundle
import android.speech.tts.TextToSpeech
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import com.garvilix.checker.corrector.R
import com.garvilix.checker.corrector.databinding.ActivityTranslateResultBinding
import com.garvilix.checker.corrector.db.HistoryEntity
import com.garvilix.checker.corrector.dialogs.LoaderDialog
import com.garvilix.checker.corrector.utils.Constants
import com.garvilix.checker.corrector.utils.Prefs
import com.garvilix.checker.corrector.utils.askGPT
import com.garvilix.checker.corrector.utils.copyToClipboard
import com.garvilix.checker.corrector.utils.detectLanguage
import com.garvilix.checker.corrector.utils.hide
import com.garvilix.checker.corrector.utils.parseTranslation
import com.garvilix.checker.corrector.utils.queryBuilder
import com.garvilix.checker.corrector.utils.setSafeOnClickListener
import com.garvilix.checker.corrector.utils.show
import com.garvilix.checker.corrector.utils.showToast
import com.garvilix.checker.corrector.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseActivity::class)
class TranslateResultActivity : Hilt_TranslateResultActivity() {

    /**
     * Inflated on first access, when onCreate passes its root to setContentView.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityTranslateResultBinding.inflate(layoutInflater) }
    /**
     * True when the screen was opened from history; read by the back callback to choose between
     * finishing and asking first.
     */
    var isHistory = false
    val loaderDialog by lazy { LoaderDialog(this) }
    /**
     * Stays empty until a translation is shown, so copy, speak and save only toast until then; it
     * becomes null if parsing yields no translation.
     */
    var correct:String?=""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        init(binding)
        // A history entry closes directly, while a fresh translation goes through the exit dialog
        // instead of finishing.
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
     * The banner appears only when both the preference (default true) and the translate-result
     * config flag are true; otherwise its container is hidden.
     */
    fun ads() {
        if (Prefs.getBoolean("banner_ads", true) && Constants.bannerAdConfig.translateResult) {
            binding.banner.root.show()
            adManager.loadBannerAds(binding.banner.adRel, this)
        }else{
            binding.banner.root.hide()
        }
    }

    private fun init(binding: ActivityTranslateResultBinding) {
        try {
            val originalText = intent.getStringExtra("text")
            val language = intent.getStringExtra("lng")
            binding.originalText.text = originalText
            val result = intent.getStringExtra("result")
            isHistory = intent.getBooleanExtra("isHistory", false)

            if (isHistory) {
                binding.buttonEditText.hide()
                // A null result leaves the translated view blank and correct unchanged.
                result?.let { response ->
                    val translation = parseTranslation(response)
                    binding.correctedText.text = translation?.translated_text
                    correct=translation?.translated_text
                }
            }else {
                // The loader is dismissed as soon as askGPT returns, whether or not the response
                // is null.
                loaderDialog.showDialog()
                lifecycleScope.launch {
                    // Both extras are required on this path; the prompt takes the text first and
                    // the target language second.
                    val prompt = queryBuilder("translate", listOf(originalText!!, language!!))
                    val response= askGPT(prompt)
                    loaderDialog.dismissDialog()
                    response?.let {
                        val translation=parseTranslation(it)
                        val historyEntity =
                            HistoryEntity(0, "Translator", originalText, response, translation?.translated_text)
                        historyViewModel.insert(historyEntity)
                        binding.correctedText.text = translation?.translated_text
                        correct=translation?.translated_text
                    }
                }
            }

            binding.buttonEditText.setOnClickListener {
                // Routing through the dispatcher makes this button behave exactly like a back
                // press, including the exit dialog.
                onBackPressedDispatcher.onBackPressed()
            }
            binding.copy.setSafeOnClickListener {
                if (correct.isNullOrEmpty()) {
                    showToast(
                        this, getString(R.string.no_text_to_copy)
                    )
                } else {
                    copyToClipboard(this, correct!!)
                }
            }

            binding.speaker.setSafeOnClickListener {
                if (correct.isNullOrEmpty()) {
                    showToast(
                        this@TranslateResultActivity, getString(R.string.no_text_to_speak)
                    )
                } else { speakOut(correct!!) }
            }

            lifecycleScope.launch {
                // collectLatest drops handling of a stale status once a newer one arrives; a null
                // status shows nothing, and success reports the saved file path.
                viewModel.pdfStatus.collectLatest { result ->
                    result?.onSuccess { file ->
                        showToast(
                            this@TranslateResultActivity,
                            getString(R.string.saved_to, file.absolutePath)
                        )
                    }
                    result?.onFailure { error ->
                        showToast(
                            this@TranslateResultActivity, getString(R.string.error_, error.message)
                        )
                    }
                }
            }
            lifecycleScope.launch {
                // Same reporting as the PDF status, for plain-text saves.
                viewModel.saveTextStatus.collectLatest { result ->
                    result?.onSuccess { file ->
                        showToast(
                            this@TranslateResultActivity,
                            getString(R.string.saved_to, file.absolutePath)
                        )
                    }
                    result?.onFailure { error ->
                        showToast(
                            this@TranslateResultActivity, getString(R.string.error_, error.message)
                        )
                    }
                }
            }

            binding.pdf.setSafeOnClickListener {
                if (correct.isNullOrEmpty()) {
                    showToast(
                        this@TranslateResultActivity, getString(R.string.no_text_to_save)
                    )
                } else {
                    val text = correct!!
                    // A true result from detectLanguage produces a PDF; any other text is written
                    // to a plain file.
                    if (detectLanguage(text)) {
                        viewModel.generatePdf(text)
                    } else {
                        viewModel.saveTextToFile(text)
                    }
                }
            }
        }catch (e:Exception){ }
    }



    private fun speakOut(text: String) {
        // QUEUE_FLUSH drops any utterance already playing or queued, so repeated taps restart
        // speech rather than stacking it.
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "")
    }


    override fun onPause() {
        super.onPause()
        // Speech stops whenever the activity leaves the foreground, and a failure here is only
        // logged.
        try {
            tts.stop()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
