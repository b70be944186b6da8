// Stand-in for Google Play Billing's ProductDetails: one product of stubs/billing-catalog.json with
// its subscription offers (pricing phases, offer token) or its one-time offer.
package com.android.billingclient.api;

import java.util.List;

public final class ProductDetails {
  /**
   * Unlike the library, the product has no public getProductId or getProductType, and no name,
   * title or description.
   */
  final String productId;
  final String productType;
  private final List<SubscriptionOfferDetails> subscriptionOfferDetails;
  private final OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails;

  ProductDetails(String productId, String productType, List<SubscriptionOfferDetails> subscriptionOfferDetails,
      OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails) {
    this.productId = productId;
    this.productType = productType;
    this.subscriptionOfferDetails = subscriptionOfferDetails;
    this.oneTimePurchaseOfferDetails = oneTimePurchaseOfferDetails;
  }

  public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() { return subscriptionOfferDetails; }

  public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() { return oneTimePurchaseOfferDetails; }

  public static final class SubscriptionOfferDetails {
    private final String offerToken;
    private final PricingPhases pricingPhases;

    SubscriptionOfferDetails(String offerToken, PricingPhases pricingPhases) {
      this.offerToken = offerToken;
      this.pricingPhases = pricingPhases;
    }

    public String getOfferToken() { return offerToken; }

    public PricingPhases getPricingPhases() { return pricingPhases; }
  }

  public static final class PricingPhases {
    private final List<PricingPhase> pricingPhaseList;

    PricingPhases(List<PricingPhase> pricingPhaseList) { this.pricingPhaseList = pricingPhaseList; }

    public List<PricingPhase> getPricingPhaseList() { return pricingPhaseList; }
  }

  public static final class PricingPhase {
    private final String formattedPrice;
    private final long priceAmountMicros;
    private final String priceCurrencyCode;
    private final String billingPeriod;

    PricingPhase(String formattedPrice, long priceAmountMicros, String priceCurrencyCode, String billingPeriod) {
      this.formattedPrice = formattedPrice;
      this.priceAmountMicros = priceAmountMicros;
      this.priceCurrencyCode = priceCurrencyCode;
      this.billingPeriod = billingPeriod;
    }

    public String getFormattedPrice() { return formattedPrice; }

    public long getPriceAmountMicros() { return priceAmountMicros; }

    public String getPriceCurrencyCode() { return priceCurrencyCode; }

    public String getBillingPeriod() { return billingPeriod; }
  }

  public static final class OneTimePurchaseOfferDetails {
    private final String formattedPrice;
    private final long priceAmountMicros;
    private final String priceCurrencyCode;

    OneTimePurchaseOfferDetails(String formattedPrice, long priceAmountMicros, String priceCurrencyCode) {
      this.formattedPrice = formattedPrice;
      this.priceAmountMicros = priceAmountMicros;
      this.priceCurrencyCode = priceCurrencyCode;
    }

    public String getFormattedPrice() { return formattedPrice; }

    public long getPriceAmountMicros() { return priceAmountMicros; }

    public String getPriceCurrencyCode() { return priceCurrencyCode; }

    @Override public String toString() {
      return "OneTimePurchaseOfferDetails{" + formattedPrice + ", " + priceAmountMicros + " " + priceCurrencyCode + "}";
    }
  }
}
