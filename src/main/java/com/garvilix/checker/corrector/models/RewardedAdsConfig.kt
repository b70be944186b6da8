/*
 * Holds ten Boolean flags, one per feature input, and each defaults to true, so
 * RewardedAdsConfig() sets them all to true.
 */
package com.garvilix.checker.corrector.models

/**
 * As a data class, copy can change single flags while the other flags keep their current values.
 */
data class RewardedAdsConfig(
    val aiDetect: Boolean = true,
    val aigInput: Boolean = true,
    val deepCheckInput: Boolean = true,
    val dictionaryInput: Boolean = true,
    val wordRelInput: Boolean = true,
    val emailInput: Boolean = true,
    val exShInput: Boolean = true,
    val humanInput: Boolean = true,
    val paraphraseInput: Boolean = true,
    val translateInput: Boolean = true,
)
