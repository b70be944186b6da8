/*
 * Request body for a chat call: model name, message list and sampling temperature.
 */
package com.dranofen.checker.corrector.models

data class ChatRequest(
    val model: String,
    val messages: List<Message>,
    val temperature: Double
)
