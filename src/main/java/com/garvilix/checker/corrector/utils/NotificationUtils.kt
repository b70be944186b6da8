/*
 * Posts the app's high-priority notification, which opens MainActivity when tapped, and clears all
 * the app's notifications. sendNotification registers the channel on Android O and later, then
 * returns quietly if the user has turned notifications off. Otherwise it posts under a fixed ID,
 * so each new call replaces the previous notification.
 */
package com.garvilix.checker.corrector.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.garvilix.checker.corrector.R
import com.garvilix.checker.corrector.activities.MainActivity

private const val NOTIFICATION_ID = 0
private const val CHANNEL_ID = "cv_maker_notification_channel"
private const val CHANNEL_NAME = "Grammar Checker Notifications"


fun NotificationManager.sendNotification(
    titleBody: String,
    messageBody: String,
    applicationContext: Context,
) {

    // Create the NotificationChannel
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val channel = NotificationChannel(
            CHANNEL_ID,  // channel ID
            CHANNEL_NAME,  // channel name
            NotificationManager.IMPORTANCE_HIGH  // importance
        )
        channel.description = "Notifications for Grammar Checker app"
        createNotificationChannel(channel)
    }

    // Check if notifications are enabled
    val notificationManagerCompat = NotificationManagerCompat.from(applicationContext)
    if (!notificationManagerCompat.areNotificationsEnabled()) {
        return
    }

    // Create an intent to return to the app
    val contentIntent = Intent(applicationContext, MainActivity::class.java).apply {
        // CLEAR_TASK together with NEW_TASK empties the task first, so a tap leaves MainActivity
        // as the task's only activity.
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
    }
    val contentPendingIntent = PendingIntent.getActivity(
        applicationContext,
        NOTIFICATION_ID,
        contentIntent,
        getPendingIntentFlags()
    )


    val builder = NotificationCompat.Builder(
        applicationContext,
        CHANNEL_ID
    )
        .setSmallIcon(R.mipmap.ic_launcher)
        .setContentTitle(titleBody)
        .setContentText(messageBody)
        .setContentIntent(contentPendingIntent)
        .setAutoCancel(true)
        .setPriority(NotificationCompat.PRIORITY_HIGH)


    notify(NOTIFICATION_ID, builder.build())
}

/**
 * Android S and later require every PendingIntent to declare its mutability. Below S,
 * UPDATE_CURRENT lets the reused PendingIntent with request code 0 take the new intent.
 */
fun getPendingIntentFlags(): Int {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        PendingIntent.FLAG_MUTABLE
    } else {
        PendingIntent.FLAG_UPDATE_CURRENT
    }
}

fun NotificationManager.cancelNotifications() {
    cancelAll()
}
