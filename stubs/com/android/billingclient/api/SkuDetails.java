// Stand-in for Google Play Billing's SkuDetails: a product's price, read from its JSON form
// ({"productId", "price", "price_amount_micros", "price_currency_code"}).
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public final class SkuDetails {
  private final JSONObject json;

  public SkuDetails(String jsonSkuDetails) throws JSONException { this.json = new JSONObject(jsonSkuDetails); }

  public String getPrice() { return json.optString("price"); }

  public long getPriceAmountMicros() { return json.optLong("price_amount_micros"); }

  public String getPriceCurrencyCode() { return json.optString("price_currency_code"); }
}
