/*
 * Gives typed access to the views of layout activity_onboarding under a LinearLayout root: two
 * TextViews, four ImageViews, a LinearLayout and a ViewPager2. Both inflate methods end in bind,
 * which resolves the eight ids in a fixed order and alone calls the private constructor. As a
 * result, every field of a built instance refers to a view found in the bound tree.
 */
package com.garvilix.checker.corrector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garvilix.checker.corrector.R;

/**
 * View-binding holder for activity_onboarding: every field is looked up once in bind and is never
 * null afterwards.
 */
public final class ActivityOnboardingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cont;

  @NonNull
  public final ImageView first;

  /**
   * Lookups follow declaration order, so fourth is checked before second. If second and fourth are
   * both missing, the exception names fourth.
   */
  @NonNull
  public final ImageView fourth;

  @NonNull
  public final LinearLayout next;

  @NonNull
  public final ImageView second;

  @NonNull
  public final TextView skip;

  @NonNull
  public final ImageView third;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityOnboardingBinding(@NonNull LinearLayout rootView, @NonNull TextView cont,
      @NonNull ImageView first, @NonNull ImageView fourth, @NonNull LinearLayout next,
      @NonNull ImageView second, @NonNull TextView skip, @NonNull ImageView third,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.cont = cont;
    this.first = first;
    this.fourth = fourth;
    this.next = next;
    this.second = second;
    this.skip = skip;
    this.third = third;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout root. Attaching, when
    // requested, is done afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required view it cannot find.
   */
  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.cont;
      // A view found under this id must be a TextView; otherwise the implicit cast on this
      // assignment throws ClassCastException instead of breaking out with the id.
      TextView cont = ViewBindings.findChildViewById(rootView, id);
      if (cont == null) {
        break missingId;
      }

      id = R.id.first;
      ImageView first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.fourth;
      ImageView fourth = ViewBindings.findChildViewById(rootView, id);
      if (fourth == null) {
        break missingId;
      }

      id = R.id.next;
      LinearLayout next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.second;
      ImageView second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.third;
      ImageView third = ViewBindings.findChildViewById(rootView, id);
      if (third == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast then requires the tree's root to be
      // a LinearLayout.
      return new ActivityOnboardingBinding((LinearLayout) rootView, cont, first, fourth, next,
          second, skip, third, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The name comes from the resources of rootView, so it reads like "<package>:id/skip" when
    // skip is the first id not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
