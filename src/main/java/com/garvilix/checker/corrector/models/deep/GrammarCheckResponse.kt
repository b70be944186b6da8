/*
 * Wraps a single OutputContents value as the top-level grammar-check response.
 */
package com.garvilix.checker.corrector.models.deep

data class GrammarCheckResponse(
    val outputContents: OutputContents
)
