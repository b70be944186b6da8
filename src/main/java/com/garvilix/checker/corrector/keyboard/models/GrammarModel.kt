/*
 * Builds a grammar-correction prompt from text once, when constructed, asking for the answer
 * without curly braces.
 */
package com.garvilix.checker.corrector.keyboard.models

data class GrammarModel(
    val text: String? = "",
    val prompt: String = "Correct the Grammar of this sentence: $text" +
                " \nNote: The output should be in the following format: {answer} \n" +
                "Don't give me curly braces in answer"
)
