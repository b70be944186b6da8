/*
 * Keeps typed references to six views of the pro_screen_item_2 layout, whose root is a
 * ConstraintLayout: three MaterialCardViews and three text views. Both inflate methods end in
 * bind, which finds each child once and passes them to the private constructor, so the fields need
 * no later search. The banner_text and topBan ids match those bound by ProScreenItem1Binding, but
 * each class searches only the view it is given.
 */
package com.garvilix.checker.corrector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.garvilix.checker.corrector.R;

public final class ProScreenItem2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bannerText;

  @NonNull
  public final MaterialCardView cardPromptNoun;

  @NonNull
  public final MaterialCardView cardPromptVerb;

  @NonNull
  public final MaterialCardView topBan;

  @NonNull
  public final TextView topTxt;

  @NonNull
  public final TextView tvPrompt;

  private ProScreenItem2Binding(@NonNull ConstraintLayout rootView, @NonNull TextView bannerText,
      @NonNull MaterialCardView cardPromptNoun, @NonNull MaterialCardView cardPromptVerb,
      @NonNull MaterialCardView topBan, @NonNull TextView topTxt, @NonNull TextView tvPrompt) {
    this.rootView = rootView;
    this.bannerText = bannerText;
    this.cardPromptNoun = cardPromptNoun;
    this.cardPromptVerb = cardPromptVerb;
    this.topBan = topBan;
    this.topTxt = topTxt;
    this.tvPrompt = tvPrompt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProScreenItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProScreenItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent supplies layout params only. addView below attaches on
    // request, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.pro_screen_item_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProScreenItem2Binding bind(@NonNull View rootView) {
    // id keeps the view ID that is reported when a lookup fails.
    int id;
    // Lookups go in field order, banner_text first and tvPrompt last, with id set before each. A
    // break leaves id on the first missing view, so if cardPromptVerb and tvPrompt are both absent
    // the message names cardPromptVerb.
    missingId: {
      id = R.id.banner_text;
      TextView bannerText = ViewBindings.findChildViewById(rootView, id);
      if (bannerText == null) {
        break missingId;
      }

      id = R.id.cardPromptNoun;
      // Each card lookup casts to MaterialCardView through the generic return type, so an id bound
      // to another view type throws ClassCastException rather than returning null.
      MaterialCardView cardPromptNoun = ViewBindings.findChildViewById(rootView, id);
      if (cardPromptNoun == null) {
        break missingId;
      }

      id = R.id.cardPromptVerb;
      MaterialCardView cardPromptVerb = ViewBindings.findChildViewById(rootView, id);
      if (cardPromptVerb == null) {
        break missingId;
      }

      id = R.id.topBan;
      MaterialCardView topBan = ViewBindings.findChildViewById(rootView, id);
      if (topBan == null) {
        break missingId;
      }

      id = R.id.topTxt;
      TextView topTxt = ViewBindings.findChildViewById(rootView, id);
      if (topTxt == null) {
        break missingId;
      }

      id = R.id.tvPrompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The root cast throws if the layout root is not
      // a ConstraintLayout.
      return new ProScreenItem2Binding((ConstraintLayout) rootView, bannerText, cardPromptNoun,
          cardPromptVerb, topBan, topTxt, tvPrompt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
