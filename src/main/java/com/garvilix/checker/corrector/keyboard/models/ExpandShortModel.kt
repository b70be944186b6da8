/*
 * Builds the prompt once, at construction, from type, text, level and tone; copy() keeps the old
 * prompt.
 */
package com.garvilix.checker.corrector.keyboard.models

data class ExpandShortModel(
    val text: String?,
    val modificationLevel: String,
    val modificationTone: String,
    val type: String,
    val prompt: String = "$type the sentence: $text" +
                "\nNote: \n1. Use $modificationLevel modification level\n" +
                "2. Use $modificationTone modification tone"
)
