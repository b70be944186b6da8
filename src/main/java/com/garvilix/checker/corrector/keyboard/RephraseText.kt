/*
 * Builds a rephrase query from the view's tone and the text, shows the extracted result, and
 * spends one stored query. The result is the trimmed text between "result=" and ", role=". For
 * example, "Msg(result= Hi there , role=x)" gives "Hi there". If a marker is missing, that side of
 * the string is kept unchanged.
 */
package com.garvilix.checker.corrector.keyboard

import com.garvilix.checker.corrector.R
import com.garvilix.checker.corrector.databinding.KeyboardViewKeyboardBinding
import com.garvilix.checker.corrector.keyboard.utils.tinyDb
import com.garvilix.checker.corrector.utils.askGPT
import com.garvilix.checker.corrector.utils.hide
import com.garvilix.checker.corrector.utils.queryBuilder

suspend fun MyKeyboardView.rephraseText(text: String, binding: KeyboardViewKeyboardBinding) {
      val queryText = queryBuilder("rephrase",listOf(this.tone,text))
    val response = askGPT(queryText)
    if (response != null) {
        val check = response.substringAfter("result=").substringBefore(", role=").trim()
        binding.tvApiResponse.text = check
        var checksLeft = context.tinyDb.getQueriesLeft("queries_left") // Retrieve value
        // The count is decremented only above zero, so it never goes negative. The label uses a
        // fresh read taken after the save.
        if (checksLeft > 0) {
            checksLeft-- // Decrement the value
            context.tinyDb.setQueriesLeft("queries_left", checksLeft) // Save the updated value
        }
        checksLeft = context.tinyDb.getQueriesLeft("queries_left") // Retrieve value
        binding.tvChecksLeft.text = context.getString(R.string.you_have_checks_left, checksLeft)
    }
    // Runs after a null response too, so the spinner is hidden on that path as well.
    binding.loadingProgress.hide()
}
