/*
 * Describes one reported grammar issue: its messages and display strings, its offset and length,
 * and its replacements stored as a single nullable string.
 */
package com.garvilix.checker.corrector.models.deep

data class GrammarMatch(
    val message: String?,
    val wrong: String?,
    val offset: Int,
    val length: Int,
    val underline: String?,
    val color: String?,
    val replacements: String?,
    val sentence: String?,
    val shortMessage: String?
)
