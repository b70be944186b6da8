/*
 * Holds an original text and its translated text as two non-null strings.
 */
package com.garvilix.checker.corrector.models

data class TranslationResponse(
    val original_text: String,
    val translated_text: String
)
