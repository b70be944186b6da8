/*
 * Holds ten raw per-category counts, of which GrammarDetailsModal.fromJson copies all except
 * modelsuggestions.
 */
package com.garvilix.checker.corrector.models.deep

data class Errors(
    val GrammarError: Int,
    val SpellError: Int,
    val Suggestion: Int,
    val accuracy: Int,
    val clarity: Int,
    val modelsuggestions: Int,
    val redundency: Int,
    val style: Int,
    val syntax: Int,
    val vocabulary: Int
)
