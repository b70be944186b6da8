/*
 * Gives typed access to the single text view of the bottom_sheet_sentences layout. inflate builds
 * the tree and hands it to bind, which requires tvSentences and throws a NullPointerException
 * naming it when it is absent.
 */
package com.garvilix.checker.corrector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvilix.checker.corrector.R;

public final class BottomSheetSentencesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSentences;

  private BottomSheetSentencesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSentences) {
    this.rootView = rootView;
    this.tvSentences = tvSentences;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSentencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only shapes the root's layout parameters. The view is attached with addView when
   * attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static BottomSheetSentencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_sentences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only tvSentences is looked up, so that is the only id the exception can report.
   */
  @NonNull
  public static BottomSheetSentencesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.tvSentences;
      TextView tvSentences = ViewBindings.findChildViewById(rootView, id);
      if (tvSentences == null) {
        break missingId;
      }

      // The root is cast without a check. A root that is not a ConstraintLayout throws
      // ClassCastException here, after tvSentences was found.
      return new BottomSheetSentencesBinding((ConstraintLayout) rootView, tvSentences);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
