/*
 * Builds a paraphrase prompt from text and tone at construction; a null text is embedded as the
 * word null.
 */
package com.garvilix.checker.corrector.keyboard.models

data class ParaphraseModel(
    val text: String?,
    val tone: String,
    val prompt: String = "Paraphrase this sentence: $text"+
            "\nNote: \n1. The output should be in the following format: {answer}\n" +
            "Don't give me curly braces in answer\n2. Use a/an $tone tone")
