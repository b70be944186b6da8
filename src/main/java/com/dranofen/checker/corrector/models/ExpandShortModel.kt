/*
 * Builds a prompt that applies type to the sentence, with the modification level and tone as
 * numbered notes.
 */
package com.dranofen.checker.corrector.models

data class ExpandShortModel(
    val text: String?,
    val modificationLevel:String,
    val modificationTone:String,
    val type:String,

    val prompt: String = type + " the sentence: " + text + "\nNote: \n1. Use " + modificationLevel + " modification level" +
            "\n2. Use " + modificationTone + " modification tone"
)
