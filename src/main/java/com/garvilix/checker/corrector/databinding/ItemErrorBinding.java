/*
 * Keeps typed references to the three text views of the item_error layout, whose root is a
 * LinearLayout. Both inflate methods end in bind, which can also take a view inflated elsewhere.
 * bind looks each child up once, so the public fields need no further search, and it throws a
 * NullPointerException naming the first view it cannot find.
 */
package com.garvilix.checker.corrector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvilix.checker.corrector.R;

public final class ItemErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCorrection;

  @NonNull
  public final TextView tvExplanation;

  @NonNull
  public final TextView tvSentence;

  private ItemErrorBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCorrection,
      @NonNull TextView tvExplanation, @NonNull TextView tvSentence) {
    this.rootView = rootView;
    this.tvCorrection = tvCorrection;
    this.tvExplanation = tvExplanation;
    this.tvSentence = tvSentence;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only supplies layout params. Attaching happens in
    // addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemErrorBinding bind(@NonNull View rootView) {
    // id keeps the view ID that is reported when a lookup fails.
    int id;
    // Each step sets id before searching, so a break leaves id on the missing view. If
    // tvExplanation is absent, the message names its resource, such as package:id/tvExplanation.
    missingId: {
      id = R.id.tvCorrection;
      TextView tvCorrection = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrection == null) {
        break missingId;
      }

      id = R.id.tvExplanation;
      TextView tvExplanation = ViewBindings.findChildViewById(rootView, id);
      if (tvExplanation == null) {
        break missingId;
      }

      id = R.id.tvSentence;
      TextView tvSentence = ViewBindings.findChildViewById(rootView, id);
      if (tvSentence == null) {
        break missingId;
      }

      return new ItemErrorBinding((LinearLayout) rootView, tvCorrection, tvExplanation, tvSentence);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
