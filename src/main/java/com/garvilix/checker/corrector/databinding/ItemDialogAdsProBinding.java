/*
 * Gives typed access to the item_dialog_ads_pro layout: a RelativeLayout root holding two
 * ImageViews, two TextViews and two LinearLayouts. The inflate overloads inflate the layout
 * without attaching it, add it to the parent only when asked, then pass it to bind. bind resolves
 * each child by id in a fixed order. It builds the binding only when all six are found; otherwise
 * it throws, naming the first absent id.
 */
package com.garvilix.checker.corrector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvilix.checker.corrector.R;

public final class ItemDialogAdsProBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayout getPremiumButton;

  @NonNull
  public final ImageView illustrationImage;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout watchVideoButton;

  private ItemDialogAdsProBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeIcon,
      @NonNull LinearLayout getPremiumButton, @NonNull ImageView illustrationImage,
      @NonNull TextView priceText, @NonNull TextView titleText,
      @NonNull LinearLayout watchVideoButton) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.getPremiumButton = getPremiumButton;
    this.illustrationImage = illustrationImage;
    this.priceText = priceText;
    this.titleText = titleText;
    this.watchVideoButton = watchVideoButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogAdsProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogAdsProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while telling the inflater not to attach lets it derive layout params from
    // parent. The view is attached only by the addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_dialog_ads_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogAdsProBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup below shares this block. The first missing child breaks out with id left
    // pointing at it, so the throw after the block names that id even if later ones are absent
    // too.
    missingId: {
      id = R.id.closeIcon;
      // A child found by this id but not of the declared class fails on this assignment with
      // ClassCastException instead of the missing-view error.
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.get_premium_button;
      LinearLayout getPremiumButton = ViewBindings.findChildViewById(rootView, id);
      if (getPremiumButton == null) {
        break missingId;
      }

      id = R.id.illustration_image;
      ImageView illustrationImage = ViewBindings.findChildViewById(rootView, id);
      if (illustrationImage == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.watchVideoButton;
      LinearLayout watchVideoButton = ViewBindings.findChildViewById(rootView, id);
      if (watchVideoButton == null) {
        break missingId;
      }

      // The root cast runs only after all lookups succeed, so a root that is not a RelativeLayout
      // surfaces as ClassCastException at this point.
      return new ItemDialogAdsProBinding((RelativeLayout) rootView, closeIcon, getPremiumButton,
          illustrationImage, priceText, titleText, watchVideoButton);
    }
    // The numeric id is turned into its package-qualified resource name, so the message identifies
    // the exact view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
