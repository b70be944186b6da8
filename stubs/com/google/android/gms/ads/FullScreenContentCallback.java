// Stand-in for Google Mobile Ads' FullScreenContentCallback: events of a shown full-screen ad (no ad
// ever loads here, so none is shown).
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
  public void onAdDismissedFullScreenContent() {}

  public void onAdFailedToShowFullScreenContent(AdError adError) {}

  public void onAdShowedFullScreenContent() {}
}
