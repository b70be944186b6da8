package com.garvilix.checker.corrector.models

/**
 * Mutable isSelected and isPro change equals and hashCode results after mutation.
 */
data class ToneModel(
    val text : String,
    var isSelected : Boolean = false,
    var isPro : Boolean = false
)
