package com.garvilix.checker.corrector.modules

/** One sentence of an AI-detection result and its label (detail). */
data class Sentence(
    val text: String,
    val detail: String
)
