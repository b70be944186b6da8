/*
 * One entry of a ChatResponse: the reply AssistantMessage, its index and finish reason.
 */
package com.garvilix.checker.corrector.keyboard.models

data class Choice(
    val message: AssistantMessage,
    val logprobs: Any?,
    val finish_reason: String,
    val index: Int
)
