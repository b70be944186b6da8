// Stand-in for Firebase's HttpsCallableReference: call(data) POSTs {"data": <data as JSON>} to the
// callable's URL on a background thread and completes with the response's "result" decoded into
// Java Map (LinkedHashMap, key order kept) / List / String / Number (Long or Double) / Boolean / null.
package com.google.firebase.functions;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Unlike Firebase, it sends each call without any auth or App Check token, over plain
 * HttpURLConnection on a shared daemon thread pool.
 */
public final class HttpsCallableReference {
  private static final Executor EXECUTOR = Executors.newCachedThreadPool(r -> {
    Thread t = new Thread(r, "callable");
    t.setDaemon(true);
    return t;
  });

  private final String url;

  HttpsCallableReference(String url) { this.url = url; }

  public Task<HttpsCallableResult> call(Object data) {
    return Tasks.call(EXECUTOR, () -> {
      JsonObject request = new JsonObject();
      request.add("data", new Gson().toJsonTree(data));
      HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
      try {
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = c.getOutputStream()) {
          out.write(request.toString().getBytes(StandardCharsets.UTF_8));
        }
        int code = c.getResponseCode();
        // Unlike Firebase, which fails with FirebaseFunctionsException, a reply outside 2xx fails
        // the task with an IOException carrying the error body.
        if (code / 100 != 2) throw new IOException("HTTP " + code + " from " + url + ": " + read(c.getErrorStream()));
        JsonObject response = JsonParser.parseString(read(c.getInputStream())).getAsJsonObject();
        if (!response.has("result")) throw new IOException("Response from " + url + " has no result");
        return new HttpsCallableResult(decode(response.get("result")));
      } finally {
        c.disconnect();
      }
    });
  }

  private static String read(InputStream in) throws IOException {
    if (in == null) return "";
    try (InputStream s = in) {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      byte[] buf = new byte[8192];
      for (int n; (n = s.read(buf)) > 0; ) bytes.write(buf, 0, n);
      return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }
  }

  private static Object decode(JsonElement e) {
    if (e.isJsonNull()) return null;
    if (e.isJsonObject()) {
      Map<String, Object> map = new LinkedHashMap<>();
      for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) map.put(m.getKey(), decode(m.getValue()));
      return map;
    }
    if (e.isJsonArray()) {
      List<Object> list = new ArrayList<>();
      for (JsonElement x : e.getAsJsonArray()) list.add(decode(x));
      return list;
    }
    JsonPrimitive p = e.getAsJsonPrimitive();
    if (p.isBoolean()) return p.getAsBoolean();
    if (p.isString()) return p.getAsString();
    BigDecimal n = p.getAsBigDecimal();
    try {
      return n.longValueExact();
    } catch (ArithmeticException notWhole) {
      return n.doubleValue();
    }
  }
}
