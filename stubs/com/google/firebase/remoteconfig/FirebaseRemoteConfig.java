// Stand-in for Firebase Remote Config: no Remote Config server exists here, so fetchAndActivate
// succeeds and the active values are the defaults the app sets from its Remote Config defaults
// XML (<defaultsMap><entry><key/><value/></entry>...</defaultsMap>). Real-time updates never come.
package com.google.firebase.remoteconfig;

import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

public final class FirebaseRemoteConfig {
  private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
  private static FirebaseRemoteConfig instance;

  private final FirebaseApp app;
  private final Map<String, String> defaults = new ConcurrentHashMap<>();

  private FirebaseRemoteConfig(FirebaseApp app) { this.app = app; }

  /** The Remote Config of the default FirebaseApp. */
  public static synchronized FirebaseRemoteConfig getInstance() {
    FirebaseApp app = FirebaseApp.getInstance();
    if (instance == null || instance.app != app) instance = new FirebaseRemoteConfig(app);
    return instance;
  }

  /**
   * Parses now and returns a finished task; the real SDK works in the background.
   */
  public Task<Void> setDefaultsAsync(int resourceId) {
    try (XmlResourceParser xml = app.getApplicationContext().getResources().getXml(resourceId)) {
      String tag = null, key = null, value = null;
      for (int e = xml.getEventType(); e != XmlPullParser.END_DOCUMENT; e = xml.next()) {
        if (e == XmlPullParser.START_TAG) {
          tag = xml.getName();
        } else if (e == XmlPullParser.TEXT) {
          if ("key".equals(tag)) key = xml.getText();
          else if ("value".equals(tag)) value = xml.getText();
        } else if (e == XmlPullParser.END_TAG) {
          if ("entry".equals(xml.getName()) && key != null) {
            defaults.put(key.trim(), value != null ? value : "");
            key = null;
            value = null;
          }
          tag = null;
        }
      }
      return Tasks.forResult(null);
    } catch (Exception e) {
      return Tasks.forException(e);
    }
  }

  public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) { return Tasks.forResult(null); }

  /** Succeeds: with no server, the defaults are the activated values. */
  public Task<Boolean> fetchAndActivate() { return Tasks.forResult(true); }

  /**
   * Listener dropped; the real SDK returns a registration.
   */
  public void addOnConfigUpdateListener(ConfigUpdateListener listener) {}

  public String getString(String key) {
    String v = defaults.get(key);
    return v != null ? v : "";
  }

  public boolean getBoolean(String key) { return TRUE.matcher(getString(key)).matches(); }
}
