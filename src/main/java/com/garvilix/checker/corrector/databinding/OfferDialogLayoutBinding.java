/*
 * Keeps typed references to the twelve views of the offer_dialog_layout, whose root is a
 * ConstraintLayout: a FrameLayout, a LottieAnimationView, a RippleBackground, a nested
 * ConstraintLayout and eight text views. Both inflate methods end in bind, which finds every child
 * once and then hands all of them to the private constructor, so the public fields never need
 * another search. A layout missing any of the twelve ids makes bind throw before any binding
 * exists, so callers never see a partly filled instance.
 */
package com.garvilix.checker.corrector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garvilix.checker.corrector.R;
import com.skyfishjy.library.RippleBackground;

public final class OfferDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnGetOffer;

  @NonNull
  public final LottieAnimationView gifImage;

  @NonNull
  public final ConstraintLayout layoutPricingBox;

  @NonNull
  public final TextView limited;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final RippleBackground rippleAnimation;

  @NonNull
  public final TextView termsOfUse;

  @NonNull
  public final TextView tvCancelAnytime;

  @NonNull
  public final TextView tvLimitedTimeOffer;

  @NonNull
  public final TextView tvPlanOffer;

  @NonNull
  public final TextView tvPriceWeek;

  @NonNull
  public final TextView tvPrivacy;

  /**
   * The constructor is private, so instances come only from bind, which passes views it has
   * already checked for null.
   */
  private OfferDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnGetOffer, @NonNull LottieAnimationView gifImage,
      @NonNull ConstraintLayout layoutPricingBox, @NonNull TextView limited,
      @NonNull TextView priceText, @NonNull RippleBackground rippleAnimation,
      @NonNull TextView termsOfUse, @NonNull TextView tvCancelAnytime,
      @NonNull TextView tvLimitedTimeOffer, @NonNull TextView tvPlanOffer,
      @NonNull TextView tvPriceWeek, @NonNull TextView tvPrivacy) {
    this.rootView = rootView;
    this.btnGetOffer = btnGetOffer;
    this.gifImage = gifImage;
    this.layoutPricingBox = layoutPricingBox;
    this.limited = limited;
    this.priceText = priceText;
    this.rippleAnimation = rippleAnimation;
    this.termsOfUse = termsOfUse;
    this.tvCancelAnytime = tvCancelAnytime;
    this.tvLimitedTimeOffer = tvLimitedTimeOffer;
    this.tvPlanOffer = tvPlanOffer;
    this.tvPriceWeek = tvPriceWeek;
    this.tvPrivacy = tvPrivacy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent supplies only layout params. addView below attaches on
    // request, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.offer_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferDialogLayoutBinding bind(@NonNull View rootView) {
    // id keeps the view ID that is reported when a lookup fails.
    int id;
    // The twelve lookups run in the order of the fields, and id is set before each. The first null
    // breaks out with id still on that view, so only the first missing one is reported. For
    // example, if tv_plan_offer and tv_privacy are both absent, the message names tv_plan_offer.
    missingId: {
      id = R.id.btn_get_offer;
      FrameLayout btnGetOffer = ViewBindings.findChildViewById(rootView, id);
      if (btnGetOffer == null) {
        break missingId;
      }

      id = R.id.gifImage;
      LottieAnimationView gifImage = ViewBindings.findChildViewById(rootView, id);
      if (gifImage == null) {
        break missingId;
      }

      id = R.id.layout_pricing_box;
      // The result type comes from the assignment target, so a view with this id that is not a
      // ConstraintLayout throws ClassCastException here rather than returning null.
      ConstraintLayout layoutPricingBox = ViewBindings.findChildViewById(rootView, id);
      if (layoutPricingBox == null) {
        break missingId;
      }

      id = R.id.limited;
      TextView limited = ViewBindings.findChildViewById(rootView, id);
      if (limited == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.rippleAnimation;
      RippleBackground rippleAnimation = ViewBindings.findChildViewById(rootView, id);
      if (rippleAnimation == null) {
        break missingId;
      }

      id = R.id.termsOfUse;
      TextView termsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUse == null) {
        break missingId;
      }

      id = R.id.tv_cancel_anytime;
      TextView tvCancelAnytime = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelAnytime == null) {
        break missingId;
      }

      id = R.id.tv_limited_time_offer;
      TextView tvLimitedTimeOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitedTimeOffer == null) {
        break missingId;
      }

      id = R.id.tv_plan_offer;
      TextView tvPlanOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanOffer == null) {
        break missingId;
      }

      id = R.id.tv_price_week;
      TextView tvPriceWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceWeek == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new OfferDialogLayoutBinding((ConstraintLayout) rootView, btnGetOffer, gifImage,
          layoutPricingBox, limited, priceText, rippleAnimation, termsOfUse, tvCancelAnytime,
          tvLimitedTimeOffer, tvPlanOffer, tvPriceWeek, tvPrivacy);
    }
    // getResourceName gives the id as package:type/entry, which is appended to the fixed message
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
