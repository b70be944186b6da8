package com.garvilix.checker.corrector.models

/** Request body of sentencebreaking: the text to split into sentences. */
data class ContentModel(
    val text: String
)
