/*
 * Gives typed access to the item_dialog_rate_us layout: a FrameLayout root holding three
 * MaterialButtons and a TextView. The inflate overloads build the tree, attach it only when asked,
 * and hand it to bind. bind looks up the four children by id in field order. It either returns a
 * binding whose fields are all non-null or throws, naming the first id it could not find.
 */
package com.garvilix.checker.corrector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.garvilix.checker.corrector.R;

public final class ItemDialogRateUsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnNeverAskAgain;

  @NonNull
  public final MaterialButton btnNoThanks;

  @NonNull
  public final MaterialButton btnOkSure;

  @NonNull
  public final TextView tvFeedbackTitle;

  private ItemDialogRateUsBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnNeverAskAgain, @NonNull MaterialButton btnNoThanks,
      @NonNull MaterialButton btnOkSure, @NonNull TextView tvFeedbackTitle) {
    this.rootView = rootView;
    this.btnNeverAskAgain = btnNeverAskAgain;
    this.btnNoThanks = btnNoThanks;
    this.btnOkSure = btnOkSure;
    this.tvFeedbackTitle = tvFeedbackTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogRateUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogRateUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false gives the inflated root layout params from
    // parent without adding it. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_dialog_rate_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogRateUsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if btn_no_thanks and tv_feedback_title are both absent, the checks stop at
    // btn_no_thanks, so only that name appears in the exception.
    missingId: {
      id = R.id.btn_never_ask_again;
      MaterialButton btnNeverAskAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnNeverAskAgain == null) {
        break missingId;
      }

      id = R.id.btn_no_thanks;
      MaterialButton btnNoThanks = ViewBindings.findChildViewById(rootView, id);
      if (btnNoThanks == null) {
        break missingId;
      }

      id = R.id.btn_ok_sure;
      MaterialButton btnOkSure = ViewBindings.findChildViewById(rootView, id);
      if (btnOkSure == null) {
        break missingId;
      }

      id = R.id.tv_feedback_title;
      TextView tvFeedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackTitle == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout only here, after every lookup has passed, so a root of
      // another type fails at this line.
      return new ItemDialogRateUsBinding((FrameLayout) rootView, btnNeverAskAgain, btnNoThanks,
          btnOkSure, tvFeedbackTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
