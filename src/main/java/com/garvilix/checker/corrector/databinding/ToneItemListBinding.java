/*
 * Binds the tone_item_list layout's views into typed fields. inflate creates the layout and passes
 * its root to bind, which looks up the pro image and the text view by id. If either is missing,
 * bind throws a NullPointerException naming the first id that was not found. mainLayout is the
 * root itself cast to ConstraintLayout, so it and getRoot() return the same view.
 */
package com.garvilix.checker.corrector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvilix.checker.corrector.R;

public final class ToneItemListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ImageView pro;

  @NonNull
  public final TextView textView;

  private ToneItemListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mainLayout, @NonNull ImageView pro, @NonNull TextView textView) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.pro = pro;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToneItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToneItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to supply layout parameters. The view is added by hand when
    // attachToParent is set, so bind always receives the inflated root rather than parent.
    View root = inflater.inflate(R.layout.tone_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToneItemListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // No lookup is needed because the root is the main layout; a root of any other type throws
      // ClassCastException here.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.pro;
      ImageView pro = ViewBindings.findChildViewById(rootView, id);
      if (pro == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ToneItemListBinding((ConstraintLayout) rootView, mainLayout, pro, textView);
    }
    // The message uses the resource name of the id stored just before the break; pro is checked
    // before textView, so it is reported first when both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
