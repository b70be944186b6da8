/*
 * Role and text of one reply message inside a response choice.
 */
package com.dranofen.checker.corrector.models

data class AssistantMessage(
    val role: String,
    val content: String
)
