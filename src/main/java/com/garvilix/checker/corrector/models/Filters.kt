/*
 * Immutable value pairing a domain string with a formality string.
 */
package com.garvilix.checker.corrector.models

data class Filters(
    val domain: String,
    val formality: String
)
