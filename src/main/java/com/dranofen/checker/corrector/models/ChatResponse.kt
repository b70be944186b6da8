/*
 * Parsed chat reply, with its usage data and list of choices.
 */
package com.dranofen.checker.corrector.models

data class ChatResponse(
    val id: String,
    val `object`: String,
    val created: Long,
    val model: String,
    val usage: Usage,
    val choices: List<Choice>
)
