/*
 * Groups one match's heading, messages, sentences and Highlights list, and every field may be
 * null.
 */
package com.garvilix.checker.corrector.models.deep

data class ModelMatch(
    val errorHeading: String?,
    val message: String?,
    val wrongSentence: String?,
    val rightSentence: String?,
    val shortMessage: String?,
    val highlights: List<Highlights>?
)
