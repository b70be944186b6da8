/*
 * Gives typed access to the views of layout fragment_history under a LinearLayout root: the
 * TextView noItem, the RecyclerView rec and the TabLayout tab. Both inflate methods end in bind,
 * which resolves them in that order and alone calls the private constructor.
 */
package com.garvilix.checker.corrector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvilix.checker.corrector.R;
import com.google.android.material.tabs.TabLayout;

/**
 * View-binding holder for fragment_history: every field is looked up once in bind and is never
 * null afterwards.
 */
public final class FragmentHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noItem;

  @NonNull
  public final RecyclerView rec;

  @NonNull
  public final TabLayout tab;

  private FragmentHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView noItem,
      @NonNull RecyclerView rec, @NonNull TabLayout tab) {
    this.rootView = rootView;
    this.noItem = noItem;
    this.rec = rec;
    this.tab = tab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the inflater returns the layout root for bind. When attachToParent
    // is true, parent is added to by hand and must not be null.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required view it cannot find.
   */
  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.noItem;
      // noItem is checked first, so if it and tab are both absent, the exception names noItem and
      // tab is never looked up.
      TextView noItem = ViewBindings.findChildViewById(rootView, id);
      if (noItem == null) {
        break missingId;
      }

      id = R.id.rec;
      RecyclerView rec = ViewBindings.findChildViewById(rootView, id);
      if (rec == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point; only a root that is not a LinearLayout can still
      // fail, with ClassCastException from this cast.
      return new FragmentHistoryBinding((LinearLayout) rootView, noItem, rec, tab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
