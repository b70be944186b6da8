// Stand-in for Google UMP's ConsentInformation: an update always succeeds (on the main thread) with
// "consent not required", and ads may be requested.
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class ConsentInformation {

  public static final class ConsentStatus {
    public static final int UNKNOWN = 0;
    public static final int NOT_REQUIRED = 1;
    public static final int REQUIRED = 2;
  }

  public interface OnConsentInfoUpdateSuccessListener {
    void onConsentInfoUpdateSuccess();
  }

  public interface OnConsentInfoUpdateFailureListener {
    void onConsentInfoUpdateFailure(FormError error);
  }

  private volatile int consentStatus = ConsentStatus.UNKNOWN;

  ConsentInformation() {}

  /**
   * Params and activity are ignored, and onFailure is never called, unlike UMP.
   */
  public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
      OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
    new Handler(Looper.getMainLooper()).post(() -> {
      consentStatus = ConsentStatus.NOT_REQUIRED;
      onSuccess.onConsentInfoUpdateSuccess();
    });
  }

  public int getConsentStatus() { return consentStatus; }

  /** Consent is never required here, so ads may always be requested. */
  public boolean canRequestAds() { return true; }
}
