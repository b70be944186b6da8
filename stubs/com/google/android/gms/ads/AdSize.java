// Stand-in for Google Mobile Ads' AdSize: a banner's width and height in dp. The anchored adaptive
// size takes the given width and a height of 15% of the screen height, kept within 50..90 dp.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.DisplayMetrics;

public final class AdSize {
  public static final AdSize LARGE_BANNER = new AdSize(320, 100);

  private final int width;
  private final int height;

  public AdSize(int width, int height) {
    this.width = width;
    this.height = height;
  }

  public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
    DisplayMetrics m = context.getResources().getDisplayMetrics();
    int screenHeightDp = Math.round(m.heightPixels / m.density);
    return new AdSize(width, Math.max(50, Math.min(90, Math.round(screenHeightDp * 0.15f))));
  }
}
