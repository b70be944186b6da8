/*
 * Builds a summarize prompt from text once, when the object is constructed.
 */
package com.garvilix.checker.corrector.keyboard.models

data class SummarizeModel(
    val text: String? = "",
    val prompt: String = "Summarize the word/sentence: $text")
