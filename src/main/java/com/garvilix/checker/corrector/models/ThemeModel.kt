package com.garvilix.checker.corrector.models

/**
 * isSelected and isPro are var, so copies share nothing but instances mutate in place.
 */
data class ThemeModel(
    val themeImg : String,
    var isSelected : Boolean = false,
    var isPro : Boolean = false
)
