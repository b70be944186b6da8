/*
 * One chat message; role defaults to "User" when only content is given.
 */
package com.dranofen.checker.corrector.models

data class Message(
    val role: String="User",
    val content: String
)
