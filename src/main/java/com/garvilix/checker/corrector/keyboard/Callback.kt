/*
 * Declares a one-method listener that receives a nullable message string.
 */
package com.garvilix.checker.corrector.keyboard

interface Callback {
    fun btnProCallback(message : String?)
}
