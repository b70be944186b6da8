/*
 * Gives typed access to the item_dialog_limit layout: a ConstraintLayout root with a
 * MaterialButton and an ImageView. Both inflate overloads end in bind, which is also the entry
 * point for a view inflated elsewhere. bind looks up the button, then the icon, and fails on the
 * first one that is missing.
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

import com.google.android.material.button.MaterialButton;
import com.garvilix.checker.corrector.R;

public final class ItemDialogLimitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnGoPro;

  @NonNull
  public final ImageView closeIcon;

  private ItemDialogLimitBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnGoPro, @NonNull ImageView closeIcon) {
    this.rootView = rootView;
    this.btnGoPro = btnGoPro;
    this.closeIcon = closeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so attaching happens only through addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dialog_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogLimitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives all lookups one exit: breaking out keeps id set to the view that was
    // not found.
    missingId: {
      id = R.id.btnGoPro;
      // A view with this id but of another class fails on this assignment with ClassCastException,
      // not with the error thrown below.
      MaterialButton btnGoPro = ViewBindings.findChildViewById(rootView, id);
      if (btnGoPro == null) {
        break missingId;
      }

      id = R.id.closeIcon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      return new ItemDialogLimitBinding((ConstraintLayout) rootView, btnGoPro, closeIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
