// Stand-in for Google Play Billing's Purchase: a purchase that a test granted through
// BillingClient.grantPurchaseForTest (no other purchase can exist here).
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public final class Purchase {

  public static final class PurchaseState {
    public static final int PURCHASED = 1;
  }

  final String productId;
  final String productType;
  final String purchaseToken;
  volatile boolean acknowledged;

  Purchase(String productId, String productType, String purchaseToken) {
    this.productId = productId;
    this.productType = productType;
    this.purchaseToken = purchaseToken;
  }

  /**
   * Always PURCHASED; real purchases can also be PENDING.
   */
  public int getPurchaseState() { return PurchaseState.PURCHASED; }

  public boolean isAcknowledged() { return acknowledged; }

  public String getPurchaseToken() { return purchaseToken; }

  public List<String> getProducts() { return Collections.singletonList(productId); }
}
