package com.garvilix.checker.corrector.keyboard

import app.keyboard.openai.KeyboardThemes

/**
 * The keyboard's per-theme tables (31 themes, indexed by TinyDb.themeIndex), from KeyboardThemes:
 * key text colour, key background colour, keyboard background colour and background image.
 */
object Constants {
    /**
     * All four tables are indexed by the same theme index, so they must keep the same length and
     * order.
     */
    val getKeyColorNew = KeyboardThemes.lightColors
    val getKeyBackgroundColor = KeyboardThemes.darkColors
    val getBackgroundColor = KeyboardThemes.accentColors
    val getBackgroundImage = KeyboardThemes.backgroundImages
}
