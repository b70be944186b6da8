/*
 * Handles incoming push messages. When a message carries a notification payload with both a title
 * and a body, it clears the app's current notifications and posts a new one through the
 * NotificationManager extensions. Messages without that payload, or missing either field, show
 * nothing.
 */
package com.garvilix.checker.corrector.utils

import android.app.NotificationManager
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)


        if(remoteMessage.notification != null){
            val title = remoteMessage.notification!!.title
            val body = remoteMessage.notification!!.body
            if (title != null &&
                body != null && applicationContext != null) {
                val notificationManager = ContextCompat.getSystemService(
                    applicationContext,
                    NotificationManager::class.java
                ) as NotificationManager
                // Clearing first removes any earlier notification from the app before the new one
                // appears.
                notificationManager.cancelNotifications()
                notificationManager.sendNotification(title, body, applicationContext)
            }
        }

    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
    }
}
