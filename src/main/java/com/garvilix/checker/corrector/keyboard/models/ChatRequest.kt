/*
 * Bundles a model name, the Message list and a temperature into one request.
 */
package com.garvilix.checker.corrector.keyboard.models

data class ChatRequest(
    val model: String,
    val messages: List<Message>,
    val temperature: Double
)
