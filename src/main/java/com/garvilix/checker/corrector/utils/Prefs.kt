package com.garvilix.checker.corrector.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's settings store: one SharedPreferences file, opened by MyApp before any screen and
 * before Constants first loads.
 */
object Prefs {
    /**
     * Any get or put before init throws UninitializedPropertyAccessException.
     */
    private lateinit var prefs: SharedPreferences

    fun init(context: Context) {
        // Application context, so no screen's context is held.
        prefs = context.applicationContext.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
    }

    fun getBoolean(key: String, def: Boolean = false): Boolean = prefs.getBoolean(key, def)

    fun getInt(key: String, def: Int = 0): Int = prefs.getInt(key, def)

    fun getString(key: String, def: String = ""): String = prefs.getString(key, def) ?: def

    /**
     * apply writes to disk later, but reads right after already see the value.
     */
    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    fun putString(key: String, value: String) = prefs.edit().putString(key, value).apply()
}
