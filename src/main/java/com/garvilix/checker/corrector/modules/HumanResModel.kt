package com.garvilix.checker.corrector.modules

/** Result of text_detect for a task: "pending" until done, then the text's sentences, each labelled. */
data class HumanResModel(
    val status: String,
    val task_id: String,
    val sentences: List<Sentence>
)
