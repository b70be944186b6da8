/*
 * Gives typed access to the views of layout activity_keyboard_theme. Both inflate methods end in
 * bind, which finds banner, btnSettings, rec and tab in that order, wraps the banner in
 * BannerAdBinding and is the only caller of the private constructor. getRoot then returns the
 * LinearLayout root those views were found under.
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
import com.google.android.material.tabs.TabLayout;

/**
 * View-binding holder for activity_keyboard_theme: every field is looked up once in bind and is
 * never null afterwards.
 */
public final class ActivityKeyboardThemeBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot needs no cast; bind casts the given root to this type, so a
   * layout whose root is another view class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The included banner layout, bound through its own binding so its views are checked too.
   */
  @NonNull
  public final BannerAdBinding banner;

  @NonNull
  public final Button btnSettings;

  @NonNull
  public final RecyclerView rec;

  @NonNull
  public final TabLayout tab;

  private ActivityKeyboardThemeBinding(@NonNull LinearLayout rootView,
      @NonNull BannerAdBinding banner, @NonNull Button btnSettings, @NonNull RecyclerView rec,
      @NonNull TabLayout tab) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnSettings = btnSettings;
    this.rec = rec;
    this.tab = tab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKeyboardThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root element's layout_ attributes are not turned into LayoutParams,
    // and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKeyboardThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than parent,
    // which bind needs. parent may be null only while attachToParent is false, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.activity_keyboard_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required view it cannot find.
   */
  @NonNull
  public static ActivityKeyboardThemeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.banner;
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }
      // This runs right after the banner is found and before btnSettings is looked up, so anything
      // BannerAdBinding.bind throws comes out ahead of a missing later view.
      BannerAdBinding bannerBinding = BannerAdBinding.bind(banner);

      id = R.id.btnSettings;
      Button btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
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

      return new ActivityKeyboardThemeBinding((LinearLayout) rootView, bannerBinding, btnSettings,
          rec, tab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
