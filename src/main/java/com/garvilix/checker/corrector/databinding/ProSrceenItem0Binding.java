/*
 * Keeps typed references to the two image views of the pro_srceen_item_0 layout, whose root is a
 * ConstraintLayout. Both inflate methods end in bind, which looks up img and then img2 once and
 * throws a NullPointerException naming the first one not found.
 */
package com.garvilix.checker.corrector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvilix.checker.corrector.R;

public final class ProSrceenItem0Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView img2;

  private ProSrceenItem0Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView img,
      @NonNull ImageView img2) {
    this.rootView = rootView;
    this.img = img;
    this.img2 = img2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProSrceenItem0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProSrceenItem0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so addView below decides attaching, and attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.pro_srceen_item_0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProSrceenItem0Binding bind(@NonNull View rootView) {
    // id keeps the view ID that is reported when a lookup fails.
    int id;
    // id is assigned before each search so that a break leaves it on the missing view. img is
    // checked first, so with both absent only img is named.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      return new ProSrceenItem0Binding((ConstraintLayout) rootView, img, img2);
    }
    // getResourceName gives the id as package:type/entry for the message, and the throw means no
    // binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
