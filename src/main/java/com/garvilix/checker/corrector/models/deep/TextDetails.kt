/*
 * Holds text statistics as non-null Ints, with no defaults, so each must be given on construction.
 */
package com.garvilix.checker.corrector.models.deep

data class TextDetails(
    val characters: Int,
    val readability: Int,
    val reading_time: Int,
    val speaking_time: Int,
    val words: Int
)
