/*
 * Handles the result of a chat request by writing the reply or error text into the output view and
 * hiding the progress bar. On success it also lowers the stored count of checks left and shows the
 * new count.
 */
package com.dranofen.checker.corrector

import android.util.Log
import android.widget.ProgressBar
import android.widget.TextView

import com.dranofen.checker.corrector.models.ChatResponse

import utils.ColorParser

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import unnamed.PrefsManager

class ChatCallback(
    private val outputView:TextView,
    private val progressBar:ProgressBar,
    private val keyboardView: MyKeyboardView,
    private val queriesView: TextView?
): Callback<ChatResponse> {
    /**
     * A network or conversion failure shows the throwable's message as the output; the stored
     * count is not touched.
     */
    override fun onFailure(call: Call<ChatResponse>, t: Throwable) {
        Log.d("API_RESPONSE", "onFailure: ${t.message}")
        ColorParser.hide(progressBar)
        outputView.text = t.message
    }

    override fun onResponse(call: Call<ChatResponse>, response: Response<ChatResponse>) {
        if (response.isSuccessful) {
            // Takes the first choice's message content; a missing body or an empty choices list
            // gives null, which leaves the output view empty.
            val content = response.body()?.choices?.let { it.firstOrNull() }?.message?.content
            outputView.text = content
            ColorParser.hide(progressBar)
            val sharedPref = PrefsManager
            var queriesLeft =  sharedPref.getInstance(keyboardView.keyboardContext).getInt("queries_left")
            // The count is lowered only while it is positive, so it never goes below zero: 3
            // becomes 2, but 0 stays 0.
            if(queriesLeft > 0) {
                queriesLeft--
                sharedPref.getInstance(keyboardView.keyboardContext).putInt("queries_left", queriesLeft)
            }
            // Reads the count back from preferences, so the label shows the stored value.
            queriesLeft =  sharedPref.getInstance(keyboardView.keyboardContext).getInt("queries_left")
            // A null queries view skips the label update.
            queriesView?.text = "You have $queriesLeft checks left"
        } else {
            // Error responses hide the progress bar and show the code; the count stays unchanged.
            Log.e("API_RESPONSE CODE", "Failed with code: ${response.code()}")
            Log.e("API_RESPONSE message", "Failed with code: ${response.message()}")
            Log.e("API_RESPONSE Body", "Failed with code: ${response.errorBody()?.string()}")
            ColorParser.hide(progressBar)
            outputView.text = "Failed with code: ${response.code()}"

        }
    }
}
