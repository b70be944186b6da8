/*
 * Keeps typed references to the text view and card of the pro_screen_item_1 layout, whose root is
 * a ConstraintLayout. Both inflate methods end in bind, which finds both children once and throws
 * a NullPointerException naming the first one absent.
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

public final class ProScreenItem1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bannerText;

  @NonNull
  public final MaterialCardView topBan;

  private ProScreenItem1Binding(@NonNull ConstraintLayout rootView, @NonNull TextView bannerText,
      @NonNull MaterialCardView topBan) {
    this.rootView = rootView;
    this.bannerText = bannerText;
    this.topBan = topBan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProScreenItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProScreenItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so addView below attaches on request, and attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.pro_screen_item_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProScreenItem1Binding bind(@NonNull View rootView) {
    // id keeps the view ID that is reported when a lookup fails.
    int id;
    // banner_text is checked before topBan, so if both are absent the message names banner_text
    // only.
    missingId: {
      id = R.id.banner_text;
      TextView bannerText = ViewBindings.findChildViewById(rootView, id);
      if (bannerText == null) {
        break missingId;
      }

      id = R.id.topBan;
      // The generic lookup casts to the target type, so a view with this id that is not a
      // MaterialCardView throws ClassCastException instead of yielding null.
      MaterialCardView topBan = ViewBindings.findChildViewById(rootView, id);
      if (topBan == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The root must be a ConstraintLayout or the cast
      // throws.
      return new ProScreenItem1Binding((ConstraintLayout) rootView, bannerText, topBan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
