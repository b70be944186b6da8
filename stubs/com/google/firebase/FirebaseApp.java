// Stand-in for Firebase's FirebaseApp: the default app of the process, holding the application
// context that the other Firebase stand-ins read their resources through.
package com.google.firebase;

import android.content.Context;

public final class FirebaseApp {
  private static FirebaseApp defaultApp;

  private final Context applicationContext;

  private FirebaseApp(Context applicationContext) { this.applicationContext = applicationContext; }

  /** Makes the default app for this context's application (a new application gets a new one). */
  public static synchronized FirebaseApp initializeApp(Context context) {
    Context app = context.getApplicationContext();
    if (defaultApp == null || defaultApp.applicationContext != app) defaultApp = new FirebaseApp(app);
    return defaultApp;
  }

  public static synchronized FirebaseApp getInstance() {
    if (defaultApp == null) throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
    return defaultApp;
  }

  public Context getApplicationContext() { return applicationContext; }
}
