/*
 * Shows synonyms or antonyms for a word passed in through the launching intent. When opened from
 * history it re-parses a stored reply; otherwise it builds a "word-relations" query, sends it
 * through askGPT and parses the answer. Parsed entries go to a WordRelAdapter whose callbacks
 * speak, copy or export one entry, and each fresh non-empty result is also saved through
 * historyViewModel. Export outcomes arrive on two viewModel status flows, which are collected for
 * the activity's lifecycle and reported as toasts.
 */
package com.garvilix.checker.corrector.activities

import android.os.Bundle
import android.speech.tts.TextToSpeech
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.garvilix.checker.corrector.R
import com.garvilix.checker.corrector.adapters.WordRelAdapter
import com.garvilix.checker.corrector.databinding.ActivityWordRelResultBinding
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
class WordRelResultActivity : Hilt_WordRelResultActivity(){

    /**
     * Unsynchronized lazy is enough because the binding is only touched on the main thread; its
     * first use in onCreate creates it before setContentView.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityWordRelResultBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        init(binding)
        onBackPressedDispatcher.addCallback(this) {
            // isHistory is read when back is pressed, so it already holds the value that init read
            // from the intent.
            if (isHistory) finish() else exitScreenDialog.showDialog()
        }
        ads()
    }

    fun ads() {
       // The banner appears only when both the "banner_ads" preference (default true) and this
       // screen's config flag are true; otherwise the container is hidden.
       if (Prefs.getBoolean("banner_ads", true) && Constants.bannerAdConfig.wordRelResult) {
           binding.banner.root.show()
           adManager.loadBannerAds(binding.banner.adRel, this)
       }else{
           binding.banner.root.hide()
       }
    }

    private fun init(
        binding: ActivityWordRelResultBinding
    ) {


        try {
            // If text is null and this is not a history view, neither branch below runs and the
            // list stays empty.
            val text = intent.getStringExtra("text")
            // A missing "isSyn" extra defaults to true, so the screen then shows synonyms.
            val isSyn = intent.getBooleanExtra("isSyn", true)
            if (isSyn){
                binding.correctTitle.text = getString(R.string.synonyms)
            }else{
                binding.correctTitle.text = getString(R.string.antonyms)
            }
            binding.originalText.text = text
            isHistory = intent.getBooleanExtra("isHistory", false)
            val result = intent.getStringExtra("result")
            if (isHistory) {
                binding.buttonEditText.hide()
                // In history mode with no stored result, the adapter is never attached.
                if (result != null) {
                    binding.rec.adapter = adapter
                    binding.rec.layoutManager = LinearLayoutManager(this)
                    val list = parseDictionaryResponse(result)
                    // An empty parse leaves the list blank without the toast that a live lookup
                    // shows.
                    if (list.isNotEmpty()) adapter.submitList(list)
                }

            } else if (text != null) {
               // The loader is dismissed right after askGPT returns, whether or not the response
               // is null.
               loaderDialog.showDialog()
                lifecycleScope.launch {
                    binding.rec.adapter = adapter
                    binding.rec.layoutManager = LinearLayoutManager(this@WordRelResultActivity)


                    // Only the second query argument differs, e.g. text "happy" with isSyn false
                    // gives listOf("happy", "Antonyms").
                    val message = if (isSyn){
                        queryBuilder("word-relations", listOf(text, "Synonyms"))
                    }else{
                        queryBuilder("word-relations", listOf(text, "Antonyms"))

                    }

                    val response = askGPT(message)
                    loaderDialog.dismissDialog()
                    // A null response leaves the list empty and shows no message.
                    if (response != null) {
                        val newList = parseDictionaryResponse(response)
                        if (newList.isNotEmpty()) {
                            val dataMode = HistoryEntity(
                                type = "Word Relation",
                                query = text,
                                response = response,
                                result = newList.first().definition
                            )
                            historyViewModel.insert(dataMode)
                            adapter.submitList(newList)
                        } else {
                            showToast(this@WordRelResultActivity, getString(R.string.no_result_found))
                        }
                    }

                }
            }

            // Both buttons go through the dispatcher, so the callback registered in onCreate
            // decides between finishing and the exit dialog.
            binding.backBtn.setOnClickListener {
                onBackPressedDispatcher.onBackPressed()
            }
            binding.buttonEditText.setOnClickListener {
                onBackPressedDispatcher.onBackPressed()
            }

            lifecycleScope.launch {
                // Collect PDF generation results from the ViewModel
                viewModel.pdfStatus.collectLatest { result ->
                    result?.onSuccess { file ->
                        showToast(
                            this@WordRelResultActivity,
                            getString(R.string.saved_to, file.absolutePath)
                        )
                    }

                    // Null emissions are skipped, and collectLatest drops handling of an older
                    // status when a newer one arrives.
                    result?.onFailure { error ->
                        showToast(
                            this@WordRelResultActivity,
                            getString(R.string.error_, error.message)
                        )
                    }
                }
            }

            lifecycleScope.launch {
                // Same reporting as the PDF flow, but for the plain-text export path.
                viewModel.saveTextStatus.collectLatest { result ->
                    result?.onSuccess { file ->
                        showToast(
                            this@WordRelResultActivity,
                            getString(R.string.saved_to, file.absolutePath)
                        )
                    }

                    result?.onFailure { error ->
                        showToast(
                            this@WordRelResultActivity,
                            getString(R.string.error_, error.message)
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // A failure anywhere in setup is only printed, so listeners or collectors after the
            // failing step are not registered.
            e.printStackTrace()
        }

    }

    val adapter by lazy {
        // Created on first access inside init and reused by both loading paths; every callback
        // builds its text from word, definition and sentence.
        WordRelAdapter(this, onBookmarkClick = {

        }, onSpeakerClick = {

            speakOut(
                it.word + " " + getString(R.string.meaning) + " " + it.definition + "  " + getString(
                    R.string.sentence
                ) + " " + it.sentence
            )
        }, onCopyClick = {
            val text =
                it.word + " \n\n  " + getString(R.string.meaning) + " " + it.definition + " \n\n " + getString(
                    R.string.sentence
                ) + " " + it.sentence
            copyToClipboard(this, text)
        }, onShareClick = {
            val text = it.word + " \n\n  " + getString(R.string.meaning) + " " + it.definition + " \n\n " + getString(
                R.string.sentence
            ) + " " + it.sentence


            val checkLang = detectLanguage(it.definition)
            if (checkLang) {
                // When detectLanguage returns true the entry is exported as a PDF, otherwise as a
                // text file; results come back through the flows collected in init.
                viewModel.generatePdf(text)
            } else {
                viewModel.saveTextToFile(text)
            }

        })
    }

    val loaderDialog by lazy { LoaderDialog(this) }
    /**
     * Set from the "isHistory" extra in init; false until then.
     */
    var isHistory = false

    private fun speakOut(text: String) {
        // QUEUE_FLUSH drops any pending speech, so tapping another entry's speaker cuts off the
        // previous one.
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "")
    }

    override fun onPause() {
        super.onPause()
        try {
            // Stopping here silences speech once the screen loses focus; any exception is printed
            // and ignored.
            tts.stop()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}
