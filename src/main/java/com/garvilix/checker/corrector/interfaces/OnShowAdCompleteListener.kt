/*
 * A single-method callback that can be written as a lambda, called once an ad finishes showing.
 */
package com.garvilix.checker.corrector.interfaces

fun interface OnShowAdCompleteListener {
    fun onShowAdComplete()
}
