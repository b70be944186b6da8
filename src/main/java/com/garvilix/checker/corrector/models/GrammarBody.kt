/*
 * Holds a text chunk with its chunk_id, startIndex and a language that defaults to "en-US".
 */
package com.garvilix.checker.corrector.models

data class GrammarBody(
    val chunk_id:  String,
    val language: String = "en-US",
    val text: String,
    val startIndex: Int
)
