/*
 * Wraps a chat reply: its identifiers, model, Usage and list of Choice entries.
 */
package com.garvilix.checker.corrector.keyboard.models

data class ChatResponse(
    val id: String,
    val `object`: String,
    val created: Long,
    val model: String,
    val usage: Usage,
    val choices: List<Choice>
)
