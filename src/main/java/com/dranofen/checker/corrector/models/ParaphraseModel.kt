/*
 * Builds a paraphrase prompt from text and tone, asking for the answer without braces.
 */
package com.dranofen.checker.corrector.models

data class ParaphraseModel(
    val text: String?,
    val tone:String,
    val prompt: String = "Paraphrase this sentence: " + text + "\n" + "Note: \n1. The output should be in the following format: {answer}\nDon't give me curly braces in answer" +
            "\n2. Use a/an " + tone+" tone"
)
