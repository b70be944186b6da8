package com.garvilix.checker.corrector.activities

import android.util.Log
import com.garvilix.checker.corrector.BuildConfig

/** Debug log under the tag "MainActivity"; silent in release builds. */
fun logD(message: String) {
    // DEBUG is fixed to false in BuildConfig, so this never logs.
    if (BuildConfig.DEBUG) Log.d("MainActivity", message)
}
