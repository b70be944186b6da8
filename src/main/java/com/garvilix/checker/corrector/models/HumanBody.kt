package com.garvilix.checker.corrector.models

/** Request body of humanize-text and text_detect. */
data class HumanBody(
    val text: String
)
