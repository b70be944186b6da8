package com.garvilix.checker.corrector.models

/**
 * Mutable isSelected and isLocked change equals and hashCode results after mutation.
 */
data class ToneModel(
    val text : String,
    var isSelected : Boolean = false,
    var isLocked : Boolean = false
)
