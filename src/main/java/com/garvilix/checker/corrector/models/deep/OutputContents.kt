/*
 * Holds one chunk's result: only chunk_id is non-null, and every other field may be null.
 */
package com.garvilix.checker.corrector.models.deep

data class OutputContents(
    val chunk_id: String,
    val correctedText: String?,
    val detectedLanguage: String?,
    val errors: Errors?,
    val model_matches: List<ModelMatch>?,
    val text_details: TextDetails?
)
