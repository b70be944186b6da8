/*
 * Immutable value pairing a status string with a task_id string.
 */
package com.garvilix.checker.corrector.models

data class AIDetectModel(
    val status: String,
    val task_id: String
)
