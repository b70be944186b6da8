/*
 * Wraps the fragment_keyboard layout. inflate builds the view tree and passes it to bind, which
 * looks up the three required buttons by id and wraps them around a LinearLayout root. The
 * one-argument inflate passes a null parent and no attach. The three-argument form inflates
 * without attaching, then adds the root to parent itself when asked, so parent must be non-null
 * whenever attachToParent is true. bind casts its argument to LinearLayout, so a root of any other
 * type throws ClassCastException once all three buttons are found.
 */
package com.garvilix.checker.corrector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvilix.checker.corrector.R;

/**
 * View-binding holder for fragment_keyboard: every field is looked up once in bind and is never
 * null afterwards.
 */
public final class FragmentKeyboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button enableKeyboardBtn;

  @NonNull
  public final Button switchBtn;

  @NonNull
  public final Button themes;

  private FragmentKeyboardBinding(@NonNull LinearLayout rootView, @NonNull Button enableKeyboardBtn,
      @NonNull Button switchBtn, @NonNull Button themes) {
    this.rootView = rootView;
    this.enableKeyboardBtn = enableKeyboardBtn;
    this.switchBtn = switchBtn;
    this.themes = themes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, even when attaching is asked for. Passing parent still lets the
    // root get layout params built for that parent, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_keyboard, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required view it cannot find.
   */
  @NonNull
  public static FragmentKeyboardBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.enableKeyboardBtn;
      Button enableKeyboardBtn = ViewBindings.findChildViewById(rootView, id);
      if (enableKeyboardBtn == null) {
        break missingId;
      }

      id = R.id.switchBtn;
      Button switchBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.themes;
      Button themes = ViewBindings.findChildViewById(rootView, id);
      if (themes == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast requires the layout's root to be a
      // LinearLayout.
      return new FragmentKeyboardBinding((LinearLayout) rootView, enableKeyboardBtn, switchBtn,
          themes);
    }
    // getResourceName turns the failing id into its full name of the form package:id/entry, e.g.
    // com.garvilix.checker.corrector:id/switchBtn, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
