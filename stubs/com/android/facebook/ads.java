// Stand-in for `com.android.facebook.ads` (MainActivity calls ads.get(context)): a plain ad
// stand-in. No ad network is reachable here, so there is nothing to fetch or show.
package com.android.facebook;

import android.content.Context;

public final class ads {
  private ads() {}

  public static void get(Context context) {}
}
