// Stand-in for Firebase Cloud Messaging's service base class: an android.app.Service whose
// message and token hooks do nothing by themselves (no messaging server reaches this machine).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
  public void onMessageReceived(RemoteMessage remoteMessage) {}

  public void onNewToken(String token) {}

  @Override public IBinder onBind(Intent intent) { return null; }
}
