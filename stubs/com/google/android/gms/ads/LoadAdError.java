// Stand-in for Google Mobile Ads' LoadAdError. Ads never fill here: every load ends with noFill()
// (code 3, "No fill.").
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
  public LoadAdError(int code, String message, String domain) { super(code, message, domain); }

  /** The error every ad load of these stand-ins ends with. */
  public static LoadAdError noFill() {
    return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
  }
}
