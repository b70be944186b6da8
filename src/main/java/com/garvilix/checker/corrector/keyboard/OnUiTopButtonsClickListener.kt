/*
 * Callbacks for the five text-action buttons: shorten, summarize, paraphrase, grammar and expand.
 */
package com.garvilix.checker.corrector.keyboard

interface OnUiTopButtonsClickListener {
    fun onShortenClick()
    fun onSummarizeClick()
    fun onParaphrasingClick()
    fun onGrammarClick()
    fun onExpandClick()
}
