/*
 * Pairs a list of chunk ids with one string of new contents.
 */
package com.garvilix.checker.corrector.models

data class SentenceBreakingModel(
    val chunk_ids: List<String>,
    val new_contents: String
)
