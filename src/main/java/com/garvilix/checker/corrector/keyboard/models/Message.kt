/*
 * One outgoing chat message; role defaults to "User" when only content is given.
 */
package com.garvilix.checker.corrector.keyboard.models

data class Message(
    val role: String = "User",
    val content: String
)
