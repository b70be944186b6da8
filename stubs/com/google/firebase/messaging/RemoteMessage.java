// Stand-in for Firebase Cloud Messaging's RemoteMessage, built from the message's extras bundle;
// its notification part (title, body) comes from the "gcm.notification.title"/"gcm.notification.body" extras.
package com.google.firebase.messaging;

import android.os.Bundle;

public final class RemoteMessage {
  private final Notification notification;

  public RemoteMessage(Bundle bundle) {
    String title = bundle.getString("gcm.notification.title");
    String body = bundle.getString("gcm.notification.body");
    notification = title != null || body != null ? new Notification(title, body) : null;
  }

  public Notification getNotification() { return notification; }

  public static final class Notification {
    private final String title;
    private final String body;

    private Notification(String title, String body) {
      this.title = title;
      this.body = body;
    }

    public String getTitle() { return title; }

    public String getBody() { return body; }
  }
}
