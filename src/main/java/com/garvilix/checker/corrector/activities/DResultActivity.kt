/*
 * Shows dictionary entries for a word in a list. The entries come either from a saved history
 * record or from a fresh `askGPT` query. The `isHistory` extra picks the path in `init`. In fresh
 * mode, a non-empty parsed response is also saved to history. The same flag later decides what the
 * back button does. Each row's callbacks speak, copy or export the entry. Export results arrive
 * through the `viewModel` status flows and are shown as toasts.
 */
package com.garvilix.checker.corrector.activities

import android.os.Bundle
import android.speech.tts.TextToSpeech
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.garvilix.checker.corrector.R
import com.garvilix.checker.corrector.adapters.DictionaryAdapter
import com.garvilix.checker.corrector.databinding.ActivityDresultBinding
import com.garvilix.checker.corrector.db.HistoryEntity
import com.garvilix.checker.corrector.dialogs.LoaderDialog
import com.garvilix.checker.corrector.utils.Constants
import com.garvilix.checker.corrector.utils.Prefs
import com.garvilix.checker.corrector.utils.askGPT
import com.garvilix.checker.corrector.utils.copyToClipboard
import com.garvilix.checker.corrector.utils.detectLanguage
import com.garvilix.checker.corrector.utils.hide
import com.garvilix.checker.corrector.utils.parseDictionaryResponse
import com.garvilix.checker.corrector.utils.queryBuilder
import com.garvilix.checker.corrector.utils.show
import com.garvilix.checker.corrector.utils.showToast
import com.garvilix.checker.corrector.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseActivity::class)
class DResultActivity : Hilt_DResultActivity() {
    /**
     * `NONE` skips lazy locking; `binding` is first touched in `onCreate` on the main thread.
     */
    val binding: ActivityDresultBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityDresultBinding.inflate(layoutInflater)
    }

    /**
     * Written once in `init` from the intent and read by the back callback registered in
     * `onCreate`.
     */
    var isHistory = false
    val loaderDialog by lazy { LoaderDialog(this) }

    val adapter by lazy {
        // The copy and export callbacks join word, type, definition and sentence with blank lines,
        // while speech joins them with spaces. Export writes a PDF when
        // `detectLanguage(definition)` returns true and a text file otherwise.
        DictionaryAdapter(
            onClick = {},
            onSpeakClick = {
                speakOut("${it.word}  ${it.type}  ${it.definition}  ${it.sentence}")
            },
            onCopyClick = {
                copyToClipboard(
                    this, "${it.word} \n\n ${it.type} \n\n ${it.definition} \n\n ${it.sentence}"
                )
            },
            onPDFClick = {
                if (detectLanguage(it.definition))
                    viewModel.generatePdf("${it.word} \n\n ${it.type} \n\n ${it.definition} \n\n ${it.sentence}")
                else
                    viewModel.saveTextToFile("${it.word} \n\n ${it.type} \n\n ${it.definition} \n\n ${it.sentence}")
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        init(binding)
        // History views close directly, while a fresh lookup asks through `exitScreenDialog`
        // before leaving.
        onBackPressedDispatcher.addCallback(this) {
            when {
                isHistory -> finish()
                else -> exitScreenDialog.showDialog()
            }
        }
        ads()
    }

    private fun init(binding: ActivityDresultBinding) {
        try {
            val text = intent.getStringExtra("text")
            val result = intent.getStringExtra("result")
            // A missing extra defaults to false, so the activity runs a fresh lookup unless told
            // otherwise.
            isHistory = intent.getBooleanExtra("isHistory", false)
            binding.originalText.setText(text)
            // The history path parses the stored raw response and makes no request. The list is
            // only filled when both extras are present.
            if (isHistory) {
                binding.buttonEditText.hide()
                if (text != null && result != null) {
                    val list = parseDictionaryResponse(result)
                    binding.rec.adapter = adapter
                    binding.rec.layoutManager = LinearLayoutManager(this)
                    adapter.submitList(list)
                }
            } else {
                // A null `text` means no loader, no query and an empty list.
                text?.let { word ->
                    loaderDialog.showDialog()
                    lifecycleScope.launch {
                        val query = queryBuilder(type = "dictionary", params = listOf(word))
                        // A null reply skips parsing and toasts entirely, but the loader is still
                        // dismissed below.
                        askGPT(query)?.let {
                            val list = parseDictionaryResponse(it)
                            if (list.isNotEmpty()) {
                                // The full raw response is stored so the history path can re-parse
                                // it later. `result` keeps only the first entry's definition.
                                historyViewModel.insert(
                                    HistoryEntity(
                                        type = "Dictionary",
                                        query = word,
                                        response = it,
                                        result = list[0].definition
                                    )
                                )
                                binding.rec.adapter = adapter
                                binding.rec.layoutManager = LinearLayoutManager(this@DResultActivity)
                                adapter.submitList(list)
                            } else {
                                showToast(this@DResultActivity, getString(R.string.no_result_found))
                            }
                        }
                        // Runs after both the empty and filled outcomes, so the loader never stays
                        // up once `askGPT` returns.
                        loaderDialog.dismissDialog()
                    }
                }
            }

            binding.buttonEditText.setOnClickListener {
                // Routes through the back callback, so it shows the exit dialog; in history mode
                // the button is hidden.
                onBackPressedDispatcher.onBackPressed()
            }
            // Observe PDF generation status
            lifecycleScope.launch {
                // Null emissions are ignored, and success toasts the saved file's absolute path.
                viewModel.pdfStatus.collectLatest { result ->
                    result?.onSuccess { file ->
                        showToast(this@DResultActivity, getString(R.string.saved_to, file.absolutePath))
                    }
                    result?.onFailure { e ->
                        showToast(this@DResultActivity, getString(R.string.error_, e.message))
                    }
                }
            }
            // Observe file write status
            lifecycleScope.launch {
                // Same handling as the PDF status, for the plain-text export.
                viewModel.saveTextStatus.collectLatest { result ->
                    result?.onSuccess { file ->
                        showToast(this@DResultActivity, getString(R.string.saved_to, file.absolutePath))
                    }
                    result?.onFailure { e ->
                        showToast(this@DResultActivity, getString(R.string.error_, e.message))
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun speakOut(text: String) {
        // `QUEUE_FLUSH` cuts off any entry currently being read, so tapping a second row replaces
        // the first.
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "")
    }

    override fun onPause() {
        super.onPause()
        try {
            // Speech stops whenever the screen leaves the foreground.
            tts.stop()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun ads() {
        // The banner needs both the `banner_ads` preference, true by default, and the
        // dictionary-result config flag. Otherwise its container is hidden.
        if (Prefs.getBoolean("banner_ads", true) && Constants.bannerAdConfig.dictionaryResult) {
            binding.banner.root.show()
            adManager.loadBannerAds(binding.banner.adRel, this)
        } else {
            binding.banner.root.hide()
        }
    }
}
