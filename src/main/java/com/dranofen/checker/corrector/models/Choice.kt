/*
 * One reply choice; logprobs accepts a value of any type, or null.
 */
package com.dranofen.checker.corrector.models

data class Choice(
    val message: AssistantMessage,
    val logprobs: Any?,
    val finish_reason: String,
    val index: Int
)
