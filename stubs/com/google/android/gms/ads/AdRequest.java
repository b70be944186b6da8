// Stand-in for Google Mobile Ads' AdRequest: a request (with network extras) that never fills.
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class AdRequest {
  public static final int ERROR_CODE_NO_FILL = 3;

  /**
   * Nothing reads these extras back, unlike the library's getNetworkExtrasBundle.
   */
  private final Map<Class<?>, Bundle> networkExtras;

  private AdRequest(Map<Class<?>, Bundle> networkExtras) { this.networkExtras = networkExtras; }

  public static final class Builder {
    private final Map<Class<?>, Bundle> networkExtras = new HashMap<>();

    public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
      this.networkExtras.put(adapterClass, networkExtras);
      return this;
    }

    public AdRequest build() { return new AdRequest(new HashMap<>(networkExtras)); }
  }
}
