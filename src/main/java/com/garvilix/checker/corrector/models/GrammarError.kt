/*
 * Pairs an incorrect fragment with its corrected form and an explanation string.
 */
package com.garvilix.checker.corrector.models

data class GrammarError(
    val incorrect: String,
    val corrected: String,
    val explanation: String
)
