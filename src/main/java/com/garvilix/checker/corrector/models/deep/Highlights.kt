/*
 * Pairs a nullable wrong and replace string with a required offset and length.
 */
package com.garvilix.checker.corrector.models.deep

data class Highlights(
    val wrong: String?,
    val replace: String?,
    val offset: Int,
    val length: Int
)
