/*
 * Builds a prompt asking for grammar correction of text, with the answer kept free of braces.
 */
package com.dranofen.checker.corrector.models

data class GrammarModel(
    val text:String?="",
    val prompt: String = "Correct the Grammar of this sentence: " + text+" \nNote: The output should be in the following format: {answer} \nDon't give me curly braces in answer"
)
