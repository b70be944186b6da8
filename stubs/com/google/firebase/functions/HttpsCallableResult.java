// Stand-in for Firebase's HttpsCallableResult: the decoded "result" of a callable's response.
package com.google.firebase.functions;

public final class HttpsCallableResult {
  private final Object data;

  HttpsCallableResult(Object data) { this.data = data; }

  public Object getData() { return data; }
}
