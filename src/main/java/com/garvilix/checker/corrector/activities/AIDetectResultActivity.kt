/*
 * Shows how much of a text was judged AI-written or human-written. The text comes from the "text"
 * intent extra and is sent as a detection request. A first collector takes the returned task id
 * and asks for the task result. A second collector keeps asking for that result until it is
 * complete, then draws four percentage bars and colours each sentence by its category. The shared
 * taskId field passes the id from the first collector to the second, and tapping the coloured text
 * opens it again in a bottom sheet.
 */
package com.garvilix.checker.corrector.activities

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.garvilix.checker.corrector.R
import com.garvilix.checker.corrector.databinding.ActivityAidetectResultBinding
import com.garvilix.checker.corrector.dialogs.LoaderDialog
import com.garvilix.checker.corrector.models.HumanBody
import com.garvilix.checker.corrector.modules.Sentence
import com.garvilix.checker.corrector.network.ApiResult
import com.garvilix.checker.corrector.utils.Constants
import com.garvilix.checker.corrector.utils.Prefs
import com.garvilix.checker.corrector.utils.hide
import com.garvilix.checker.corrector.utils.setSafeOnClickListener
import com.garvilix.checker.corrector.utils.show
import com.garvilix.checker.corrector.utils.showToast
import com.garvilix.checker.corrector.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * The class extends the Hilt-generated Hilt_AIDetectResultActivity, which is generated with
 * BaseActivity as its superclass.
 */
@AndroidEntryPoint(BaseActivity::class)
class AIDetectResultActivity : Hilt_AIDetectResultActivity() {
    /**
     * NONE skips locking, which is fine only while the binding is touched from the main thread, as
     * it is here from onCreate onward.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityAidetectResultBinding.inflate(layoutInflater)
    }
    val loaderDialog by lazy { LoaderDialog(this) }
    /**
     * Stays empty until the first detection request succeeds, and the polling branch checks it
     * before asking again.
     */
    var taskId = ""
    var isHistory = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        init(binding)

        // When opened from history the screen closes directly. Otherwise the exit dialog is shown
        // instead of leaving.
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
        // The banner appears only when the stored preference (true if never set) and the screen's
        // config flag are both true.
        if (Prefs.getBoolean("banner_ads", true) && Constants.bannerAdConfig.aiDetectResult) {
            binding.banner.root.show()
            adManager.loadBannerAds(binding.banner.adRel, this)
        } else {
            binding.banner.root.hide()

        }
    }

    fun init(binding: ActivityAidetectResultBinding) {
        val text = intent.getStringExtra("text")
        binding.buttonEditText.setSafeOnClickListener {
            finish()
        }
        // With no text, no request is made. The collectors below are still started but receive
        // nothing new.
        if (text != null) {
            binding.originalText.text = text
            lifecycleScope.launch {
                viewModel.detectAiContent(HumanBody(text))
            }
        } else {
            showToast(getString(R.string.no_text_found))
        }
        // Each collect suspends for as long as its flow runs, so the two collectors need separate
        // coroutines, or the second would never start.
        lifecycleScope.launch {
            viewModel.aiDetect.collect {
                when (it) {
                    is ApiResult.Error -> {
                        val error = it.throwable.localizedMessage
                        showToast(getString(R.string.error_, error))
                        loaderDialog.dismiss()
                    }

                    is ApiResult.Loading -> {
                        loaderDialog.show()
                    }

                    is ApiResult.Success -> {
                        // The id is saved before the first result request so the pending branch
                        // below can repeat the same request.
                        taskId = it.data.task_id
                        viewModel.getAiDetect(taskId)
                    }
                    // A null value is ignored.
                    null -> {}
                }
            }
        }
        lifecycleScope.launch {
            // Polling loop: each "pending" result immediately requests the same task again, with
            // no delay or retry cap, until a "complete" status or an error arrives. Any other
            // status string ends polling, closes the loader and shows the status.
            viewModel.getAiDetect.collect {
                when (it) {
                    is ApiResult.Success -> {
                        when (it.data.status) {
                            "pending" -> {
                                if (taskId.isNotEmpty()) {
                                    viewModel.getAiDetect(taskId)
                                }
                            }

                            "complete" -> {
                                loaderDialog.dismiss()
                                processData(binding, it.data.sentences)
                            }

                            else -> {
                                loaderDialog.dismiss()
                                showToast(getString(R.string.error_, it.data.status))
                            }
                        }
                    }

                    is ApiResult.Error -> {
                        val error = it.throwable.localizedMessage
                        showToast(getString(R.string.error_, error))
                        loaderDialog.dismiss()
                    }

                    is ApiResult.Loading -> {}
                    null -> {}
                }
            }
        }
    }

    /**
     * All four categories are always written, so a category absent from the results sets its bar
     * to 0.
     */
    fun processData(binding: ActivityAidetectResultBinding, sentences: List<Sentence>) {
        val results = calculatePercentages(sentences)
        // With four sentences, three "AI-generated" and one "Human-written", the bars read 75, 0,
        // 0 and 25.
        listOf("AI-generated", "AI-generated & AI-refined", "Human-written & AI-refined", "Human-written").forEach {detail->
            val percent = results[detail] ?: 0.0
            when (detail) {
                "AI-generated" -> binding.aiProgress.setPercent(percent.toFloat())
                "AI-generated & AI-refined" -> binding.aiGenProgress.setPercent(percent.toFloat())
                "Human-written & AI-refined" -> binding.hWrtProgress.setPercent(percent.toFloat())
                "Human-written" -> binding.humanProgress.setPercent(percent.toFloat())
            }
        }

        val spannableString = SpannableStringBuilder()
        sentences.forEach{
            val start = spannableString.length
            // The trailing space lies inside the span, so separators take the sentence's colour.
            spannableString.append(it.text + " ")
            val end = spannableString.length

            val color = when (it.detail) {
                "AI-generated" -> Color.parseColor("#FF0000") // Red
                "AI-generated & AI-refined" -> Color.parseColor("#07DBFA") // Blue
                "Human-written" -> Color.parseColor("#6FD195") // Green
                "Human-written & AI-refined" -> Color.parseColor("#FFAE4C") // Orange
                else -> Color.BLACK
            }
            // With EXCLUSIVE_EXCLUSIVE, text appended later at the span's edges is not coloured by
            // this span.
            spannableString.setSpan(
                ForegroundColorSpan(color),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.originalText.text = spannableString
        // The bottom sheet is given this same builder, so it shows the same colours.
        binding.originalText.setSafeOnClickListener {
            showSentencesBottomSheet(spannableString)
        }
    }
    /**
     * A sentence whose detail matches none of the four labels still counts toward the total, so
     * the four bars can add up to less than 100.
     */
    fun calculatePercentages(sentences: List<Sentence>): Map<String, Double> {
        val totalCount = sentences.size.toDouble()

        // An empty list produces no groups, so no division by zero happens and the result map is
        // empty.
        val groupedData = sentences.groupBy { it.detail }

        // Calculate percentages for each detail
        return groupedData.mapValues { (_, group) ->
            (group.size / totalCount) * 100.0
        }
    }

    private fun showSentencesBottomSheet(spannableString: SpannableStringBuilder) {
        val bottomSheetDialog = BottomSheetDialog(this)
        // The layout is inflated with no parent because the dialog becomes its container through
        // setContentView.
        val bottomSheetView = layoutInflater.inflate(R.layout.bottom_sheet_sentences, null)
        bottomSheetDialog.setContentView(bottomSheetView)

        // Populate the bottom sheet with data
        val sentencesTextView = bottomSheetView.findViewById<TextView>(R.id.tvSentences)
        sentencesTextView.text = spannableString
        bottomSheetDialog.show()
    }
}
