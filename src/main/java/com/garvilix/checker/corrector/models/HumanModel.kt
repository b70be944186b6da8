/*
 * Carries code, status, task_id, humanized_text and a nested ResponseModes holding three strings.
 */
package com.garvilix.checker.corrector.models

data class HumanModel(
    val code: String,
    val humanized_text: String,
    val response_modes: ResponseModes,
    val status: String,
    val task_id: String
)
