/*
 * Holds one Boolean flag per feature key, and every flag defaults to true, so any argument left
 * out leaves that flag switched on.
 */
package com.garvilix.checker.corrector.models

data class InterstitialAdsConfig(
    val aiGrammar: Boolean = true,
    val paraphrase: Boolean = true,
    val dictionary: Boolean = true,
    val exSh: Boolean = true,
    val wordRel: Boolean = true,
    val email: Boolean = true,
    val translate: Boolean = true,
    val aiDetect: Boolean = true,
    val human: Boolean = true,
)
