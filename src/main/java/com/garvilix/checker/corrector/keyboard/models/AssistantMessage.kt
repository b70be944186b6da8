/*
 * Holds one reply message's role and text; each Choice carries one.
 */
package com.garvilix.checker.corrector.keyboard.models

data class AssistantMessage(
    val role: String,
    val content: String
)
