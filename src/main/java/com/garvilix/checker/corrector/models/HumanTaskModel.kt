/*
 * Carries a task_id with code, message and status strings, but no text, unlike HumanModel.
 */
package com.garvilix.checker.corrector.models

data class HumanTaskModel(
    val code: String,
    val message: String,
    val status: String,
    val task_id: String
)
