package com.garvilix.checker.corrector.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.garvilix.checker.corrector.BuildConfig

object FeedbackUtils {
    /**
     * Opens an email app with a feedback subject and the app and device details filled in; throws
     * ActivityNotFoundException when no email app is installed.
     */
    fun startFeedbackEmail(activity: Activity) {
        val appName = activity.applicationInfo.loadLabel(activity.packageManager)
        // SENDTO with a bare mailto: leaves only email apps and sets no recipient, so the user
        // chooses one.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).apply {
            putExtra(Intent.EXTRA_SUBJECT, "Feedback: $appName ${BuildConfig.VERSION_NAME}")
            putExtra(
                Intent.EXTRA_TEXT,
                "\n\n---\nApp version: ${BuildConfig.VERSION_NAME} (${BuildConfig.VERSION_CODE})\n" +
                    "Device: ${Build.MANUFACTURER} ${Build.MODEL}\nAndroid: ${Build.VERSION.RELEASE}"
            )
        }
        activity.startActivity(intent)
    }
}
