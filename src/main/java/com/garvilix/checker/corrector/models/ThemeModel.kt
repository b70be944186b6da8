package com.garvilix.checker.corrector.models

/**
 * isSelected and isPurchased are var, so copies share nothing but instances mutate in place.
 */
data class ThemeModel(
    val url : String,
    var isSelected : Boolean = false,
    var isPurchased : Boolean = false
)
