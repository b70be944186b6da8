/*
 * Wraps the keyboard_popup_keyboard layout, whose root is a MyKeyboardView. The root and the
 * miniKeyboardView field end up as the same object, since bind casts the root for both rather than
 * searching children.
 */
package com.garvilix.checker.corrector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvilix.checker.corrector.R;
import com.garvilix.checker.corrector.keyboard.MyKeyboardView;

public final class KeyboardPopupKeyboardBinding implements ViewBinding {
  @NonNull
  private final MyKeyboardView rootView;

  @NonNull
  public final MyKeyboardView miniKeyboardView;

  private KeyboardPopupKeyboardBinding(@NonNull MyKeyboardView rootView,
      @NonNull MyKeyboardView miniKeyboardView) {
    this.rootView = rootView;
    this.miniKeyboardView = miniKeyboardView;
  }

  @Override
  @NonNull
  public MyKeyboardView getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardPopupKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardPopupKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so addView below decides attaching, and attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.keyboard_popup_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardPopupKeyboardBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no findChildViewById here, because the mini keyboard is the root view. It cannot be
    // reported missing, and a root of another type throws ClassCastException.
    MyKeyboardView miniKeyboardView = (MyKeyboardView) rootView;

    return new KeyboardPopupKeyboardBinding((MyKeyboardView) rootView, miniKeyboardView);
  }
}
