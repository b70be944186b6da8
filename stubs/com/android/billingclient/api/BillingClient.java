// Stand-in for Google Play Billing's BillingClient (not served here). It answers unpaid: no
// purchase exists unless a test grants one with grantPurchaseForTest; a purchase flow ends with
// USER_CANCELED and no purchase. Product details come from the catalog stubs/billing-catalog.json.
// Every listener is called on the main thread.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

public class BillingClient {

  public static final class BillingResponseCode {
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;
    public static final int SERVICE_UNAVAILABLE = 2;
    public static final int BILLING_UNAVAILABLE = 3;
    public static final int DEVELOPER_ERROR = 5;
    public static final int ERROR = 6;
    public static final int ITEM_ALREADY_OWNED = 7;
    public static final int NETWORK_ERROR = 12;
  }

  public static final class ProductType {
    public static final String INAPP = "inapp";
    public static final String SUBS = "subs";
  }

  // The "Play account" of each application: purchases granted by tests, per application context.
  private static final Map<Context, List<Purchase>> PURCHASES = new WeakHashMap<>();
  private static final List<WeakReference<BillingClient>> CLIENTS = new ArrayList<>();
  private static List<ProductDetails> catalog;

  private final Context app;
  private final PurchasesUpdatedListener listener;
  private final Handler main = new Handler(Looper.getMainLooper());
  private boolean ready;

  private BillingClient(Context context, PurchasesUpdatedListener listener) {
    this.app = context.getApplicationContext();
    this.listener = listener;
    synchronized (CLIENTS) { CLIENTS.add(new WeakReference<>(this)); }
  }

  public static Builder newBuilder(Context context) { return new Builder(context); }

  public static final class Builder {
    private final Context context;
    private PurchasesUpdatedListener listener;
    private Builder(Context context) { this.context = context; }
    public Builder setListener(PurchasesUpdatedListener listener) { this.listener = listener; return this; }
    public Builder enablePendingPurchases(PendingPurchasesParams params) { return this; }
    /**
     * Unlike the library, whose build throws when no listener is set or pending purchases were not
     * enabled, this build accepts both cases and ignores the params.
     */
    public BillingClient build() { return new BillingClient(context, listener); }
  }

  /**
   * Test-only: grants a purchase of a catalog product to the application of {@code context}, as if
   * the user had paid. Later queries return it and every billing client of that application gets it
   * through its PurchasesUpdatedListener (OK, not yet acknowledged).
   */
  public static Purchase grantPurchaseForTest(Context context, String productId) {
    ProductDetails details = null;
    for (ProductDetails d : catalog()) if (d.productId.equals(productId)) details = d;
    if (details == null) throw new IllegalArgumentException("Not in billing-catalog.json: " + productId);
    Context app = context.getApplicationContext();
    Purchase purchase = new Purchase(productId, details.productType, UUID.randomUUID().toString());
    synchronized (PURCHASES) { purchasesOf(app).add(purchase); }
    List<BillingClient> clients = new ArrayList<>();
    synchronized (CLIENTS) {
      for (WeakReference<BillingClient> ref : CLIENTS) {
        BillingClient c = ref.get();
        if (c != null && c.app == app) clients.add(c);
      }
    }
    for (BillingClient c : clients) {
      List<Purchase> updated = new ArrayList<>();
      updated.add(purchase);
      if (c.listener != null) c.post(() -> c.listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK), updated));
    }
    return purchase;
  }

  public void startConnection(BillingClientStateListener stateListener) {
    // Setup here always succeeds and onBillingServiceDisconnected is never called, while the
    // library's connection can fail or drop.
    post(() -> {
      ready = true;
      stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
    });
  }

  public boolean isReady() { return ready; }

  /**
   * This and the calls below answer OK even before startConnection has finished, where the library
   * reports the service as disconnected.
   */
  public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
    List<Purchase> found = new ArrayList<>();
    synchronized (PURCHASES) {
      for (Purchase p : purchasesOf(app)) if (p.productType.equals(params.productType)) found.add(p);
    }
    post(() -> responseListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK), found));
  }

  public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
    List<ProductDetails> found = new ArrayList<>();
    for (QueryProductDetailsParams.Product wanted : params.products) {
      for (ProductDetails d : catalog()) {
        if (d.productId.equals(wanted.productId) && d.productType.equals(wanted.productType)) found.add(d);
      }
    }
    post(() -> responseListener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK), found));
  }

  public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
    Purchase p = find(params.purchaseToken);
    if (p != null) p.acknowledged = true;
    int code = p != null ? BillingResponseCode.OK : BillingResponseCode.DEVELOPER_ERROR;
    post(() -> responseListener.onAcknowledgePurchaseResponse(new BillingResult(code)));
  }

  public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
    Purchase p = find(params.purchaseToken);
    if (p != null) synchronized (PURCHASES) { purchasesOf(app).remove(p); }
    int code = p != null ? BillingResponseCode.OK : BillingResponseCode.DEVELOPER_ERROR;
    post(() -> responseListener.onConsumeResponse(new BillingResult(code), params.purchaseToken));
  }

  /** The flow opens, and no payment can be made here: it ends with USER_CANCELED and no purchase. */
  public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
    if (listener != null) post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null));
    return new BillingResult(BillingResponseCode.OK);
  }

  private Purchase find(String token) {
    synchronized (PURCHASES) {
      for (Purchase p : purchasesOf(app)) if (p.purchaseToken.equals(token)) return p;
    }
    return null;
  }

  private void post(Runnable r) { main.post(r); }

  private static List<Purchase> purchasesOf(Context app) {
    List<Purchase> list = PURCHASES.get(app);
    if (list == null) PURCHASES.put(app, list = new ArrayList<>());
    return list;
  }

  /** Reads billing-catalog.json (a classpath resource from stubs/) once. */
  private static synchronized List<ProductDetails> catalog() {
    if (catalog != null) return catalog;
    try (InputStream in = BillingClient.class.getClassLoader().getResourceAsStream("billing-catalog.json")) {
      if (in == null) throw new IllegalStateException("billing-catalog.json is not on the classpath");
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      byte[] buf = new byte[8192];
      for (int n; (n = in.read(buf)) > 0; ) bytes.write(buf, 0, n);
      JSONArray products = new JSONObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8)).getJSONArray("products");
      List<ProductDetails> list = new ArrayList<>();
      for (int i = 0; i < products.length(); i++) {
        JSONObject p = products.getJSONObject(i);
        List<ProductDetails.SubscriptionOfferDetails> offers = null;
        JSONArray offersJson = p.optJSONArray("subscriptionOffers");
        if (offersJson != null) {
          offers = new ArrayList<>();
          for (int j = 0; j < offersJson.length(); j++) {
            JSONObject o = offersJson.getJSONObject(j);
            JSONArray phasesJson = o.getJSONArray("pricingPhases");
            List<ProductDetails.PricingPhase> phases = new ArrayList<>();
            for (int k = 0; k < phasesJson.length(); k++) {
              JSONObject ph = phasesJson.getJSONObject(k);
              phases.add(new ProductDetails.PricingPhase(ph.getString("formattedPrice"),
                  ph.getLong("priceAmountMicros"), ph.getString("priceCurrencyCode"), ph.getString("billingPeriod")));
            }
            offers.add(new ProductDetails.SubscriptionOfferDetails(o.getString("offerToken"), new ProductDetails.PricingPhases(phases)));
          }
        }
        ProductDetails.OneTimePurchaseOfferDetails oneTime = null;
        JSONObject o = p.optJSONObject("oneTimePurchaseOffer");
        if (o != null) {
          oneTime = new ProductDetails.OneTimePurchaseOfferDetails(o.getString("formattedPrice"),
              o.getLong("priceAmountMicros"), o.getString("priceCurrencyCode"));
        }
        list.add(new ProductDetails(p.getString("productId"), p.getString("type"), offers, oneTime));
      }
      return catalog = list;
    } catch (Exception e) {
      throw new IllegalStateException("Cannot read billing-catalog.json", e);
    }
  }
}
