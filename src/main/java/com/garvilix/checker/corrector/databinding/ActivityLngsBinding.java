/*
 * Gives typed access to the two views of layout activity_lngs, btnApply and rec, found by id under
 * a LinearLayout root. Both inflate methods end in bind, which alone calls the private
 * constructor, so every instance has passed both lookups.
 */
package com.garvilix.checker.corrector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvilix.checker.corrector.R;

/**
 * View-binding holder for activity_lngs: every field is looked up once in bind and is never null
 * afterwards.
 */
public final class ActivityLngsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final RecyclerView rec;

  private ActivityLngsBinding(@NonNull LinearLayout rootView, @NonNull Button btnApply,
      @NonNull RecyclerView rec) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.rec = rec;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLngsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLngsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_lngs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required view it cannot find.
   */
  @NonNull
  public static ActivityLngsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Lookups run btnApply first, then rec. If both ids are absent, the exception names
      // btnApply, since the first failed step breaks out before rec is tried.
      id = R.id.btnApply;
      Button btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.rec;
      RecyclerView rec = ViewBindings.findChildViewById(rootView, id);
      if (rec == null) {
        break missingId;
      }

      // The cast holds only when the layout root is a LinearLayout; any other root type throws
      // ClassCastException here, after both lookups succeeded.
      return new ActivityLngsBinding((LinearLayout) rootView, btnApply, rec);
    }
    // getResourceName turns the int id into the package:type/entry form, so a missing rec reads as
    // "Missing required view with ID: <package>:id/rec".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
