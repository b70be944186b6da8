/*
 * Groups the creative, natural and ultra strings used as HumanModel's response_modes field.
 */
package com.garvilix.checker.corrector.models

data class ResponseModes(
    val creative: String,
    val natural: String,
    val ultra: String
)
