/*
 * Wraps a single task_id string, and data-class equality compares only that id.
 */
package com.garvilix.checker.corrector.models

data class TaskModel(
    val task_id : String
)
