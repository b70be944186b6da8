// Stand-in for Google UMP's ConsentForm, here only the listener of its dismissal (no form is shown).
package com.google.android.ump;

public interface ConsentForm {
  interface OnConsentFormDismissedListener {
    void onConsentFormDismissed(FormError formError);
  }
}
