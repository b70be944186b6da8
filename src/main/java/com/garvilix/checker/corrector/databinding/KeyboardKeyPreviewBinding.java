/*
 * Wraps the keyboard_key_preview layout, whose root is itself a single TextView. The binding has
 * no child fields, and getRoot returns that text view.
 */
package com.garvilix.checker.corrector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvilix.checker.corrector.R;

public final class KeyboardKeyPreviewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private KeyboardKeyPreviewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardKeyPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardKeyPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so addView below controls attaching, and attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.keyboard_key_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardKeyPreviewBinding bind(@NonNull View rootView) {
    // No children are looked up, so the only checks are this null test and the cast below. The
    // cast throws ClassCastException for a root that is not a TextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new KeyboardKeyPreviewBinding((TextView) rootView);
  }
}
