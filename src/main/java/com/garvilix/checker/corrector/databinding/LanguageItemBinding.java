/*
 * Keeps typed references to the parts of the language_item layout: its MaterialCardView root, an
 * icon and a title. bind fills them once, after which the fields need no searching, and both
 * inflate methods end in bind.
 */
package com.garvilix.checker.corrector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.garvilix.checker.corrector.R;

public final class LanguageItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView bg;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  private LanguageItemBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView bg,
      @NonNull ImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.bg = bg;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so addView below controls attaching, and attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.language_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageItemBinding bind(@NonNull View rootView) {
    // id keeps the view ID that is reported when a lookup fails.
    int id;
    missingId: {
      // bg is the root itself, cast rather than looked up, since findChildViewById searches only
      // below the root. It and the returned root are the same object, and this cast is where a
      // wrong root type throws ClassCastException.
      MaterialCardView bg = (MaterialCardView) rootView;

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LanguageItemBinding((MaterialCardView) rootView, bg, icon, title);
    }
    // id holds whichever of icon or title was searched last, so the message names the first of the
    // two found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
