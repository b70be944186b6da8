/*
 * Wraps the item_emoji layout, whose root is itself an AppCompatTextView, so the binding has no
 * children to look up. inflate builds the view and calls bind, which casts the root and stores it
 * as both the root and emojiValue.
 */
package com.garvilix.checker.corrector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.garvilix.checker.corrector.R;

public final class ItemEmojiBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView emojiValue;

  private ItemEmojiBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView emojiValue) {
    this.rootView = rootView;
    this.emojiValue = emojiValue;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmojiBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check a null root would yield a binding whose fields
    // are null instead of failing with the name rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // emojiValue and the root are one object; a root of another class throws ClassCastException
    // here.
    AppCompatTextView emojiValue = (AppCompatTextView) rootView;

    return new ItemEmojiBinding((AppCompatTextView) rootView, emojiValue);
  }
}
