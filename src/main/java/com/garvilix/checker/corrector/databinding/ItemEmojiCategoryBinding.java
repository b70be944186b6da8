/*
 * Wraps the item_emoji_category layout, whose root is a single ImageButton, so bind performs no
 * child lookups. Both inflate overloads inflate the layout and then call bind, which stores the
 * same ImageButton as both root and emojiValue.
 */
package com.garvilix.checker.corrector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvilix.checker.corrector.R;

public final class ItemEmojiCategoryBinding implements ViewBinding {
  @NonNull
  private final ImageButton rootView;

  @NonNull
  public final ImageButton emojiValue;

  private ItemEmojiCategoryBinding(@NonNull ImageButton rootView,
      @NonNull ImageButton emojiValue) {
    this.rootView = rootView;
    this.emojiValue = emojiValue;
  }

  @Override
  @NonNull
  public ImageButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmojiCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmojiCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_emoji_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmojiCategoryBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check a null argument would produce a binding with
    // null fields rather than a NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // emojiValue and the root are one object; a root that is not an ImageButton fails here with
    // ClassCastException.
    ImageButton emojiValue = (ImageButton) rootView;

    return new ItemEmojiCategoryBinding((ImageButton) rootView, emojiValue);
  }
}
