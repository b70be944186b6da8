// Stand-in for Google Play Billing's PurchasesUpdatedListener: purchases updated by a flow or a test's grant.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
  void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
