/*
 * Chooses a storage context and opens preference stores. While the user is still locked in direct
 * boot, the device-protected storage context is used, so the TinyDb singleton opens there instead.
 */
package com.garvilix.checker.corrector.keyboard.utils

import android.content.Context
import android.content.SharedPreferences
import android.os.UserManager

import com.garvilix.checker.corrector.utils.isNougatPlus

val Context.tinyDb: TinyDb
    get() = TinyDb.getInstance(applicationContext.safeStorageContext)

/** The same store as [tinyDb], for callers that ask for it with a call. */
@JvmName("tinyDbOf")
fun Context.getTinyDb(): TinyDb = tinyDb

/**
 * Both functions would compile to the same static JVM signature, so distinct JVM names are
 * required.
 */
@JvmName("tinyDbFor")
fun getTinyDb(context: Context): TinyDb = context.tinyDb

val Context.safeStorageContext: Context
    get() {
        var context = this
        if (isNougatPlus() && context.isDeviceInDirectBootMode) {
            context = context.createDeviceProtectedStorageContext()
        }
        return context
    }

/**
 * Mode 0 is MODE_PRIVATE.
 */
fun Context.getSharedPrefs(): SharedPreferences =
    getSharedPreferences("Prefs", 0)

fun Context.getFlutterSharedPrefs(): SharedPreferences =
    getSharedPreferences("FlutterSharedPreferences", 0)

val Context.isDeviceInDirectBootMode: Boolean
    get() {
        val usm = getSystemService(Context.USER_SERVICE) as UserManager
        return isNougatPlus() && !usm.isUserUnlocked
    }
