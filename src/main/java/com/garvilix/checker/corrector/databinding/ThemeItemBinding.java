/*
 * Binds the views of the theme_item layout into typed fields. The inflate overloads create the
 * layout and pass its root to bind, which looks up three child image views by id and either builds
 * an instance or throws, naming the first id it could not find. The root itself serves as the card
 * container, so rootView and cardViewContainer are the same object.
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

public final class ThemeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardViewContainer;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView proIcon;

  @NonNull
  public final ImageView selectionIndicator;

  /**
   * Private, so instances come only from bind, which ensures every field is non-null.
   */
  private ThemeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardViewContainer, @NonNull ImageView img,
      @NonNull ImageView proIcon, @NonNull ImageView selectionIndicator) {
    this.rootView = rootView;
    this.cardViewContainer = cardViewContainer;
    this.img = img;
    this.proIcon = proIcon;
    this.selectionIndicator = selectionIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view afterwards. The inflater would
    // otherwise return parent, so this way bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.theme_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // If the root is not a ConstraintLayout, this cast throws ClassCastException before any
      // lookup runs.
      ConstraintLayout cardViewContainer = (ConstraintLayout) rootView;

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.proIcon;
      ImageView proIcon = ViewBindings.findChildViewById(rootView, id);
      if (proIcon == null) {
        break missingId;
      }

      id = R.id.selection_indicator;
      ImageView selectionIndicator = ViewBindings.findChildViewById(rootView, id);
      if (selectionIndicator == null) {
        break missingId;
      }

      return new ThemeItemBinding((ConstraintLayout) rootView, cardViewContainer, img, proIcon,
          selectionIndicator);
    }
    // Reached only through a break, when id holds the first lookup that returned null. For
    // example, if img exists but proIcon does not, the message names proIcon's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
