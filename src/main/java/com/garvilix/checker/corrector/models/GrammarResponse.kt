/*
 * Bundles the corrected text with the list of GrammarError entries found in it.
 */
package com.garvilix.checker.corrector.models

data class GrammarResponse(
    val correctedText: String,
    val errors: List<GrammarError>
)
