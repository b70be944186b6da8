/*
 * Callbacks the keyboard view raises for key codes, text entry and replacement, cursor moves, key
 * release, microphone taps and keyboard reloads.
 */
package com.garvilix.checker.corrector.keyboard

/**
 * Listener for virtual keyboard events.
 */
interface OnKeyboardActionListener {


    fun onKey(code: Int)
    fun onText(text: String?)
    fun moveCursorLeft()
    fun moveCursorRight()
    fun onActionUp()
    fun onPress(primaryCode: Int)
    fun microphoneClick()
    fun reloadKeyboard()
    fun onReplaceText(text: String?)

}
