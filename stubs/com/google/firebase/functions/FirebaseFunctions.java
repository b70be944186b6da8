// Stand-in for Firebase Cloud Functions: callables are served by the back end at the URL of the
// Java system property `backend.url` (default http://127.0.0.1:8808/).
package com.google.firebase.functions;

public final class FirebaseFunctions {
  private static final FirebaseFunctions INSTANCE = new FirebaseFunctions();

  private FirebaseFunctions() {}

  public static FirebaseFunctions getInstance() { return INSTANCE; }

  public HttpsCallableReference getHttpsCallable(String name) {
    return new HttpsCallableReference(System.getProperty("backend.url", "http://127.0.0.1:8808/") + name);
  }
}
