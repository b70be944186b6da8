/*
 * Sends the text as a grammar query, shows the parsed corrected text in the response view, and
 * spends one query from the stored allowance. The allowance is read, decremented only while above
 * zero, saved, and then read again for the label, so it stops at 0. The loading indicator is
 * hidden whether or not a response arrived.
 */
package com.garvilix.checker.corrector.keyboard

import com.garvilix.checker.corrector.R
import com.garvilix.checker.corrector.databinding.KeyboardViewKeyboardBinding
import com.garvilix.checker.corrector.keyboard.utils.tinyDb
import com.garvilix.checker.corrector.utils.askGPT
import com.garvilix.checker.corrector.utils.hide
import com.garvilix.checker.corrector.utils.parseGrammarResponse
import com.garvilix.checker.corrector.utils.queryBuilder

suspend fun MyKeyboardView.checkGrammar(text: String, binding: KeyboardViewKeyboardBinding) {
    val checkGrammar = queryBuilder("grammar",listOf(text))
    val response = askGPT(checkGrammar)
    if (response != null) {
        val check =  parseGrammarResponse(response)
        // If parsing returns null, the response view is given null text and shows nothing.
        binding.tvApiResponse.text = check?.correctedText
        var checksLeft = context.tinyDb.getQueriesLeft("queries_left") // Retrieve value
        if (checksLeft > 0) {
            checksLeft-- // Decrement the value
            context.tinyDb.setQueriesLeft("queries_left", checksLeft) // Save the updated value
        }
        checksLeft = context.tinyDb.getQueriesLeft("queries_left") // Retrieve value
        binding.tvChecksLeft.text = context.getString(R.string.you_have_checks_left, checksLeft)
    }
    binding.loadingProgress.hide()
}
