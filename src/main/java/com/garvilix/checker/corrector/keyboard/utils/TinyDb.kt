/*
 * Wraps Android SharedPreferences so keyboard code can read and write settings by key. Most
 * getters and setters use a store opened once per instance, the pro flag uses a second store, and
 * keyboard language and theme index open a store named "Prefs" on each access. The theme index
 * then picks key, key background, background and image values from parallel lists in Constants.
 */
package com.garvilix.checker.corrector.keyboard.utils

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.garvilix.checker.corrector.keyboard.Constants
import java.util.Locale

class TinyDb(private val context: Context) {
    /**
     * Every write here uses apply(), which updates the in-memory values at once and saves to disk
     * in the background, so a read right after a write sees the new value.
     */
    private var preferences: SharedPreferences = context.getSharedPrefs()
    private var flutterPref: SharedPreferences = context.getFlutterSharedPrefs()

    fun getString(key: String, value: String?): String? {
        return preferences.getString(key, value)
    }

    fun putString(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }

    fun getBoolean(keyResID: String, defaultValue: Boolean = false): Boolean {
        return preferences.getBoolean(keyResID, defaultValue)
    }

    fun putBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    fun putInt(key: String, value: Int) {
        preferences.edit().putInt(key, value).apply()
    }

    fun getInt(keyResID: String, defaultValue: Int = 0): Int {
        return preferences.getInt(keyResID, defaultValue)
    }

    /**
     * Reads the same int store as getInt; only the fallback differs, so a key never written
     * reports 2.
     */
    fun getQueriesLeft(keyResID: String, defaultValue: Int = 2): Int {
        return preferences.getInt(keyResID, defaultValue)
    }

    fun setQueriesLeft(key: String, value: Int) {
        preferences.edit().putInt(key, value).apply()
    }

    /**
     * The pro flag lives in flutterPref, so getBoolean with the same key reads a different store
     * and will not see it.
     */
    fun setUserPro(key: String, value: Boolean) {
        flutterPref.edit().putBoolean(key, value).apply()
    }

    fun getUserPro(keyResID: String, defaultValue: Boolean = false): Boolean {
        return flutterPref.getBoolean(keyResID, defaultValue)
    }

    // Maps the device locale to the index of the matching keyboard language.
    private fun getDefaultLanguage(): Int {
        // Locale.toString joins language and country with an underscore, so de_DE lowercases to
        // de_de and maps to 5; a locale with no country, such as plain de, has no underscore and
        // falls through to 0.
        val currentLocale: Locale = context.getResources().getConfiguration().locale
        val myLanguage = currentLocale.toString().lowercase(Locale.getDefault())
        Log.d("myLanguage", myLanguage)
        if (myLanguage.startsWith("ar_")) return 22
        if (myLanguage.startsWith("de_")) return 5
        if (myLanguage.startsWith("ur_")) return 21
        if (myLanguage.startsWith("ru_")) return 1
        else return 0
    }

    /**
     * The locale-based default applies only until a value is stored; after that the stored index
     * wins even if the device locale changes.
     */
    var keyboardLanguage: Int
        get() {
            val preferences = context.getSharedPreferences("Prefs", Context.MODE_PRIVATE)
            return preferences.getInt("keyboard_language", getDefaultLanguage())
        }
        set(keyboardLanguage) {
            context.getSharedPreferences("Prefs", Context.MODE_PRIVATE).edit()
                .putInt("keyboard_language", keyboardLanguage).apply()
        }

    var themeIndex: Int
        get() {
            val sharedPreferences = context.getSharedPreferences("Prefs", Context.MODE_PRIVATE)
            return sharedPreferences.getInt("theme_index_number", 0)
        }
        set(themeIndex) {
            context.getSharedPreferences("Prefs", Context.MODE_PRIVATE).edit()
                .putInt("theme_index_number", themeIndex).apply()
        }

    /**
     * Indexes at or past the list size fall back to entry 0, so themeIndex 7 against a five-entry
     * list yields the first key color; the three getters below apply the same rule to their own
     * lists.
     */
    fun getKeyColor(): Int {
        val themeIndex = this.themeIndex
        return if (Constants.getKeyColorNew.size > themeIndex) {
            Constants.getKeyColorNew.get(themeIndex)
        } else {
            Constants.getKeyColorNew.get(0)
        }
    }

    fun getKeyBackgroundColor(): Int {
        val themeIndex = this.themeIndex
        return if (Constants.getKeyBackgroundColor.size > themeIndex) {
            Constants.getKeyBackgroundColor.get(themeIndex)
        } else {
            Constants.getKeyBackgroundColor.get(0)
        }
    }

    fun getBackgroundColor(): Int {
        val themeIndex = this.themeIndex
        return if (Constants.getBackgroundColor.size > themeIndex) {
            Constants.getBackgroundColor.get(themeIndex)
        } else {
            Constants.getBackgroundColor.get(0)
        }
    }

    fun getBackgroundImage(): Int {
        val themeIndex = this.themeIndex
        return if (Constants.getBackgroundImage.size > themeIndex) {
            Constants.getBackgroundImage.get(themeIndex)
        } else {
            Constants.getBackgroundImage.get(0)
        }
    }

    companion object {
        /**
         * Builds a new TinyDb on each call; instances share data only through the preference
         * stores.
         */
        fun getInstance(context: Context): TinyDb {
            return TinyDb(context)
        }
    }
}
