/*
 * Immutable value holding a word with its type, definition and sentence strings.
 */
package com.garvilix.checker.corrector.models

data class DictionaryModel(
    val word: String,
    val type : String,
    val definition : String,
    val sentence : String

)
