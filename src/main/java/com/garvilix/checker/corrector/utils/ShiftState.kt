/*
 * Keyboard shift mode: off, for one character, or locked on.
 */
package com.garvilix.checker.corrector.utils

enum class ShiftState { OFF, ON_ONE_CHAR, ON_PERMANENT }
