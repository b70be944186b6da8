/*
 * Runs a query whose kind comes from the view's type, passing the modification level, tone and
 * text in that order. It shows the extracted result and then spends one query from the stored
 * allowance.
 */
package com.garvilix.checker.corrector.keyboard

import com.garvilix.checker.corrector.R
import com.garvilix.checker.corrector.databinding.KeyboardViewKeyboardBinding
import com.garvilix.checker.corrector.keyboard.utils.tinyDb
import com.garvilix.checker.corrector.utils.askGPT
import com.garvilix.checker.corrector.utils.hide
import com.garvilix.checker.corrector.utils.queryBuilder

suspend fun MyKeyboardView.runCustomQuery(text: String, binding : KeyboardViewKeyboardBinding) {
    val queryText = queryBuilder(this.type,listOf(this.modificationLevel, this.tone, text))
    val response = askGPT(queryText)
    if (response != null) {
        // Keeps the trimmed text between "result=" and ", role="; a missing marker leaves that
        // side of the string as it is.
        val check = response.substringAfter("result=").substringBefore(", role=").trim()
        binding.tvApiResponse.text = check
        var checksLeft = context.tinyDb.getQueriesLeft("queries_left") // Retrieve value
        // An allowance of 0 stays at 0; otherwise, for example, 3 is saved as 2 and the label then
        // shows the re-read 2.
        if (checksLeft > 0) {
            checksLeft-- // Decrement the value
            context.tinyDb.setQueriesLeft("queries_left", checksLeft) // Save the updated value
        }
        checksLeft = context.tinyDb.getQueriesLeft("queries_left") // Retrieve value
        binding.tvChecksLeft.text = context.getString(R.string.you_have_checks_left, checksLeft)
    }
    // Hides the indicator even when the response is null.
    binding.loadingProgress.hide()
}
