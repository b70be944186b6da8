/*
 * Describes a language by name, code and Int icon asset; isSelected defaults to false.
 */
package com.garvilix.checker.corrector.models

data class LanguageModel(
    val name: String,
    val code: String,
    val iconAsset : Int,
    val isSelected: Boolean = false,
)
