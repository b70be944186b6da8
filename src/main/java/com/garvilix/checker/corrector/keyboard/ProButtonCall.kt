/*
 * A single callback raised when the pro button is clicked.
 */
package com.garvilix.checker.corrector.keyboard

interface ProButtonCall {
    fun onProButtonClick()
}
