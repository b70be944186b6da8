/*
 * Reads the "message" string extra from each broadcast and hands it to the callback's
 * btnProCallback. A missing intent or extra passes null.
 */
package com.garvilix.checker.corrector.keyboard

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class ServiceReceiver(private val callback: Callback) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        val message = intent?.getStringExtra("message")
        callback.btnProCallback(message)
    }

}
