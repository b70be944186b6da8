/*
 * Holds twenty-one Boolean flags, one per named key, mostly as Input/Result pairs.
 */
package com.garvilix.checker.corrector.models

/**
 * Every flag defaults to true, so BannerAdsConfig() turns all twenty-one on. A caller can pass
 * only the flags to turn off, e.g. BannerAdsConfig(keyboard = false).
 */
data class BannerAdsConfig(
    val aiDetect: Boolean = true,
    val aiDetectResult: Boolean = true,
    val aigInput: Boolean = true,
    val aigResult: Boolean = true,
    val deepCheckInput: Boolean = true,
    val deepCheckResult: Boolean = true,
    val dictionaryInput: Boolean = true,
    val dictionaryResult: Boolean = true,
    val wordRelInput: Boolean = true,
    val wordRelResult: Boolean = true,
    val emailInput: Boolean = true,
    val emailResult: Boolean = true,
    val exShInput: Boolean = true,
    val exShResult: Boolean = true,
    val keyboard: Boolean = true,
    val humanInput: Boolean = true,
    val humanResult: Boolean = true,
    val paraphraseInput: Boolean = true,
    val paraphraseResult: Boolean = true,
    val translateInput: Boolean = true,
    val translateResult: Boolean = true
)
