/*
 * Gives typed access to the item_dialog_exit_screen layout, a ConstraintLayout root with two
 * MaterialButtons. inflate builds the view tree and passes it to bind. bind finds both buttons by
 * id and returns the binding only if neither is missing; otherwise it throws NullPointerException
 * with the absent id's name.
 */
package com.garvilix.checker.corrector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.garvilix.checker.corrector.R;

public final class ItemDialogExitScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final MaterialButton saveExit;

  private ItemDialogExitScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancel, @NonNull MaterialButton saveExit) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.saveExit = saveExit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogExitScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogExitScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without being attached. The manual addView below does the attaching
    // and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_dialog_exit_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogExitScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If cancel is missing, id still holds its value when the block is left, so saveExit is never
    // looked up and the message names cancel.
    missingId: {
      id = R.id.cancel;
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.saveExit;
      MaterialButton saveExit = ViewBindings.findChildViewById(rootView, id);
      if (saveExit == null) {
        break missingId;
      }

      // rootView is cast only after both buttons are found, so a root of another type gives
      // ClassCastException here.
      return new ItemDialogExitScreenBinding((ConstraintLayout) rootView, cancel, saveExit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
