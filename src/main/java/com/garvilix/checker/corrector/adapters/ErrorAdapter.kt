/*
 * Lists grammar errors for one checked text, one row per GrammarError. Each row repeats the whole
 * corrected sentence with that error's correction coloured red. Below it comes a red-to-green
 * "incorrect → corrected" line and the error's explanation.
 */
package com.garvilix.checker.corrector.adapters

import android.graphics.Color
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garvilix.checker.corrector.databinding.ItemErrorBinding
import com.garvilix.checker.corrector.models.GrammarError

class ErrorAdapter(
    private val errors: List<GrammarError>,
    private val correctedSentence: String) : RecyclerView.Adapter<ErrorAdapter.ErrorViewHolder>() {
    inner class ErrorViewHolder(val binding: ItemErrorBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ErrorViewHolder {
        val binding = ItemErrorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ErrorViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ErrorViewHolder, position: Int) {
        val e = errors[position]
        val binding = holder.binding

        // Correct sentence RED mein highlight karna
        val spannable = SpannableString(correctedSentence)
        // The highlight is only tried when the error has incorrect text. The search itself uses
        // the corrected text.
        if (e.incorrect.isNotEmpty()) {
            // indexOf finds the first match only. For "She goes home" and corrected "goes", start
            // is 4 and the span covers 4 to 8. If the same text also appears earlier, that earlier
            // match is coloured. If nothing matches, the result is -1 and the sentence shows
            // uncoloured.
            val startIndex = correctedSentence.indexOf(e.corrected)
            if (startIndex >= 0) {
                spannable.setSpan(
                    ForegroundColorSpan(Color.RED),
                    startIndex,
                    startIndex + e.corrected.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        binding.tvSentence.text = spannable

        // Incorrect -> Corrected
        val formatted = "<font color='red'>${TextUtils.htmlEncode(e.incorrect)}</font> → <font color='green'>${TextUtils.htmlEncode(e.corrected)}</font>"
        binding.tvCorrection.text =Html.fromHtml(formatted, Html.FROM_HTML_MODE_LEGACY)

        // Explanation
        binding.tvExplanation.text = e.explanation
    }

    override fun getItemCount() = errors.size
}
