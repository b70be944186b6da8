/*
 * Keeps typed references to the delete icon and the four text views of the item_history layout,
 * whose root is a MaterialCardView. Both inflate methods pass through bind, and bind can also wrap
 * a view inflated elsewhere. Children are found once at bind time, so the public fields are ready
 * to use without further searching.
 */
package com.garvilix.checker.corrector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.garvilix.checker.corrector.R;

public final class ItemHistoryBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView query;

  @NonNull
  public final TextView response;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDate;

  private ItemHistoryBinding(@NonNull MaterialCardView rootView, @NonNull ImageView ivDelete,
      @NonNull TextView query, @NonNull TextView response, @NonNull TextView title,
      @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.query = query;
    this.response = response;
    this.title = title;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, with attach false. addView below attaches when
    // asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryBinding bind(@NonNull View rootView) {
    // id keeps the view ID that is reported when a lookup fails.
    int id;
    // Lookups run in a fixed order, ivDelete first and tvDate last, and id is set before each one.
    // A break therefore reports only the first missing view, even when later ones are missing too.
    missingId: {
      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.query;
      TextView query = ViewBindings.findChildViewById(rootView, id);
      if (query == null) {
        break missingId;
      }

      id = R.id.response;
      TextView response = ViewBindings.findChildViewById(rootView, id);
      if (response == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast throws ClassCastException if the root
      // is not a MaterialCardView.
      return new ItemHistoryBinding((MaterialCardView) rootView, ivDelete, query, response, title,
          tvDate);
    }
    // getResourceName turns the numeric id into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
