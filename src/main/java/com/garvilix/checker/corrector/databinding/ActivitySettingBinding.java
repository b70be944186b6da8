/*
 * Inflates or wraps the settings screen layout and exposes its back button, option rows and theme
 * switch as typed final fields. Both inflate methods end in bind, and bind can also be called on a
 * tree that is already inflated. bind finds every required child by ID before it builds the
 * object, so a binding never holds a null view. If an ID is missing, bind throws a
 * NullPointerException that names it.
 */
package com.garvilix.checker.corrector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvilix.checker.corrector.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final LinearLayout btnPro;

  @NonNull
  public final LinearLayout help;

  @NonNull
  public final LinearLayout languages;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final LinearLayout privacy;

  @NonNull
  public final LinearLayout rateUs;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final LinearLayout support;

  @NonNull
  public final SwitchCompat themeSwitch;

  /**
   * Private, so instances come only from bind, which has already found every argument.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull LinearLayout btnPro, @NonNull LinearLayout help, @NonNull LinearLayout languages,
      @NonNull LinearLayout main, @NonNull LinearLayout privacy, @NonNull LinearLayout rateUs,
      @NonNull LinearLayout share, @NonNull LinearLayout support,
      @NonNull SwitchCompat themeSwitch) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.btnPro = btnPro;
    this.help = help;
    this.languages = languages;
    this.main = main;
    this.privacy = privacy;
    this.rateUs = rateUs;
    this.share = share;
    this.support = support;
    this.themeSwitch = themeSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout parameters
    // from parent without adding it; the add is done below instead. If attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // id always holds the last ID tried. When a lookup fails and control breaks out of the labeled
    // block, id names the view that was missing.
    int id;
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.btnPro;
      LinearLayout btnPro = ViewBindings.findChildViewById(rootView, id);
      if (btnPro == null) {
        break missingId;
      }

      id = R.id.help;
      LinearLayout help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.languages;
      LinearLayout languages = ViewBindings.findChildViewById(rootView, id);
      if (languages == null) {
        break missingId;
      }

      // The root itself is used as main, so there is no lookup and this step cannot fail. The cast
      // needs the inflated root to be a LinearLayout.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.privacy;
      LinearLayout privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.rateUs;
      LinearLayout rateUs = ViewBindings.findChildViewById(rootView, id);
      if (rateUs == null) {
        break missingId;
      }

      id = R.id.share;
      LinearLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.support;
      LinearLayout support = ViewBindings.findChildViewById(rootView, id);
      if (support == null) {
        break missingId;
      }

      id = R.id.themeSwitch;
      SwitchCompat themeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (themeSwitch == null) {
        break missingId;
      }

      return new ActivitySettingBinding((LinearLayout) rootView, backBtn, btnPro, help, languages,
          main, privacy, rateUs, share, support, themeSwitch);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message. For
    // example, if the switch is absent, the name ends in id/themeSwitch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
