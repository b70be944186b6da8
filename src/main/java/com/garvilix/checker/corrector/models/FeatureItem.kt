/*
 * Immutable value holding an Int pos, title and desc text, and an Int bg.
 */
package com.garvilix.checker.corrector.models

data class FeatureItem(
    val pos: Int,
    val title: String,
    val desc: String,
    val bg:Int
)
