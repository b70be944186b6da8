/*
 * Gives typed access to the views of the banner_ad layout. It works on its own through inflate,
 * and as the nested binding of screens that include this layout: their bind passes the included
 * view straight to bind here. bind resolves the required children by id in order, uses the root as
 * mainBannerLayout, and throws a NullPointerException naming the first missing id.
 */
package com.garvilix.checker.corrector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvilix.checker.corrector.R;

public final class BannerAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout adRel;

  @NonNull
  public final ImageView crossbannerAd;

  /**
   * Looked up under the id main_adLayout; the field name is the camel-case form of that id, so
   * search layouts by the id.
   */
  @NonNull
  public final LinearLayout mainAdLayout;

  /**
   * The root itself, shared with getRoot(); bind does no id lookup for it.
   */
  @NonNull
  public final ConstraintLayout mainBannerLayout;

  @NonNull
  public final TextView textView9;

  private BannerAdBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout adRel,
      @NonNull ImageView crossbannerAd, @NonNull LinearLayout mainAdLayout,
      @NonNull ConstraintLayout mainBannerLayout, @NonNull TextView textView9) {
    this.rootView = rootView;
    this.adRel = adRel;
    this.crossbannerAd = crossbannerAd;
    this.mainAdLayout = mainAdLayout;
    this.mainBannerLayout = mainBannerLayout;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.banner_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * When an including screen calls this, rootView is the view found under that screen's banner id,
   * and every lookup below searches only inside it.
   */
  @NonNull
  public static BannerAdBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.adRel;
      RelativeLayout adRel = ViewBindings.findChildViewById(rootView, id);
      if (adRel == null) {
        break missingId;
      }

      id = R.id.crossbannerAd;
      ImageView crossbannerAd = ViewBindings.findChildViewById(rootView, id);
      if (crossbannerAd == null) {
        break missingId;
      }

      id = R.id.main_adLayout;
      LinearLayout mainAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainAdLayout == null) {
        break missingId;
      }

      // The cast sits mid-sequence, so a wrong root type surfaces only if adRel, crossbannerAd and
      // the ad layout were all found first.
      ConstraintLayout mainBannerLayout = (ConstraintLayout) rootView;

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      return new BannerAdBinding((ConstraintLayout) rootView, adRel, crossbannerAd, mainAdLayout,
          mainBannerLayout, textView9);
    }
    // For example, a missing textView9 makes the message end in "id/textView9".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
