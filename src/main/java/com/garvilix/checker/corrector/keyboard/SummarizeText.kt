/*
 * Sends the text as a summarize query and shows the trimmed part of the response between "result="
 * and ", role=". It then spends one query from the stored allowance.
 */
package com.garvilix.checker.corrector.keyboard

import com.garvilix.checker.corrector.R
import com.garvilix.checker.corrector.databinding.KeyboardViewKeyboardBinding
import com.garvilix.checker.corrector.keyboard.utils.tinyDb
import com.garvilix.checker.corrector.utils.askGPT
import com.garvilix.checker.corrector.utils.hide
import com.garvilix.checker.corrector.utils.queryBuilder

suspend fun MyKeyboardView.summarizeText(text: String, binding: KeyboardViewKeyboardBinding) {
    val queryText = queryBuilder("summarize",listOf(text))
    val response = askGPT(queryText)
    if (response != null) {
        val check = response.substringAfter("result=").substringBefore(", role=").trim()
        binding.tvApiResponse.text = check
        var checksLeft = context.tinyDb.getQueriesLeft("queries_left") // Retrieve value
        // The decrement is skipped at 0, so, for example, 5 is saved as 4 while 0 stays 0. The
        // label is filled from a fresh read.
        if (checksLeft > 0) {
            checksLeft-- // Decrement the value
            context.tinyDb.setQueriesLeft("queries_left", checksLeft) // Save the updated value
        }
        checksLeft = context.tinyDb.getQueriesLeft("queries_left") // Retrieve value
        binding.tvChecksLeft.text = context.getString(R.string.you_have_checks_left, checksLeft)
    }
    // Hides the loading indicator whether or not a response arrived.
    binding.loadingProgress.hide()
}
