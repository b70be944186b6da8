/*
 * Carries three integer token counts, and none are checked against each other.
 */
package com.garvilix.checker.corrector.keyboard.models

data class Usage(
    val prompt_tokens: Int,
    val completion_tokens: Int,
    val total_tokens: Int
)
