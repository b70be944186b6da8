/*
 * Binds the activity_ex_sh layout to typed fields in the same way as the other view-binding
 * holders. inflate always goes through bind, which checks every required child by id in a fixed
 * order and fails on the first one it cannot find. The banner's child views are handled by
 * BannerAdBinding.bind, and the root must be a LinearLayout.
 */
package com.garvilix.checker.corrector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvilix.checker.corrector.R;

/**
 * View-binding holder for activity_ex_sh: every field is looked up once in bind and is never null
 * afterwards.
 */
public final class ActivityExShBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind's cast is what guarantees its class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The included banner layout, bound through its own binding so its views are checked too.
   */
  @NonNull
  public final BannerAdBinding banner;

  @NonNull
  public final Button btnExpand;

  @NonNull
  public final Button btnSettings;

  @NonNull
  public final Button btnShorten;

  @NonNull
  public final TextView characterCount;

  @NonNull
  public final Button closeIcon;

  @NonNull
  public final EditText editText;

  @NonNull
  public final Button keyboard;

  /**
   * A RecyclerView of its own, separate from rec; each is found under its own id.
   */
  @NonNull
  public final RecyclerView levelRec;

  @NonNull
  public final Button microphoneButton;

  @NonNull
  public final RecyclerView rec;

  @NonNull
  public final Button scanButton;

  @NonNull
  public final Button uploadButton;

  /**
   * Private constructor: holders come only from bind, so none can exist with a view missing.
   */
  private ActivityExShBinding(@NonNull LinearLayout rootView, @NonNull BannerAdBinding banner,
      @NonNull Button btnExpand, @NonNull Button btnSettings, @NonNull Button btnShorten,
      @NonNull TextView characterCount, @NonNull Button closeIcon, @NonNull EditText editText,
      @NonNull Button keyboard, @NonNull RecyclerView levelRec, @NonNull Button microphoneButton,
      @NonNull RecyclerView rec, @NonNull Button scanButton, @NonNull Button uploadButton) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnExpand = btnExpand;
    this.btnSettings = btnSettings;
    this.btnShorten = btnShorten;
    this.characterCount = characterCount;
    this.closeIcon = closeIcon;
    this.editText = editText;
    this.keyboard = keyboard;
    this.levelRec = levelRec;
    this.microphoneButton = microphoneButton;
    this.rec = rec;
    this.scanButton = scanButton;
    this.uploadButton = uploadButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExShBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout parameters on the layout's root that need one are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExShBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens below, so the inflated
    // root is what gets bound.
    View root = inflater.inflate(R.layout.activity_ex_sh, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException on addView.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required view it cannot find.
   */
  @NonNull
  public static ActivityExShBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Any failed lookup breaks out of this block to the error code that follows it.
    missingId: {
      // Each id is assigned before its lookup, so on a break it still names the view that was not
      // found.
      id = R.id.banner;
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }
      BannerAdBinding bannerBinding = BannerAdBinding.bind(banner);

      id = R.id.btnExpand;
      // The lookup is generic and the assignment casts it to Button, so a view of the wrong class
      // throws ClassCastException rather than the missing-view error.
      Button btnExpand = ViewBindings.findChildViewById(rootView, id);
      if (btnExpand == null) {
        break missingId;
      }

      id = R.id.btnSettings;
      Button btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.btnShorten;
      Button btnShorten = ViewBindings.findChildViewById(rootView, id);
      if (btnShorten == null) {
        break missingId;
      }

      id = R.id.characterCount;
      TextView characterCount = ViewBindings.findChildViewById(rootView, id);
      if (characterCount == null) {
        break missingId;
      }

      id = R.id.closeIcon;
      Button closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.editText;
      // Cast to EditText on assignment, like the other typed lookups.
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.keyboard;
      Button keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.levelRec;
      RecyclerView levelRec = ViewBindings.findChildViewById(rootView, id);
      if (levelRec == null) {
        break missingId;
      }

      id = R.id.microphoneButton;
      Button microphoneButton = ViewBindings.findChildViewById(rootView, id);
      if (microphoneButton == null) {
        break missingId;
      }

      // When several views are missing, only the first in this order is reported.
      id = R.id.rec;
      RecyclerView rec = ViewBindings.findChildViewById(rootView, id);
      if (rec == null) {
        break missingId;
      }

      id = R.id.scanButton;
      Button scanButton = ViewBindings.findChildViewById(rootView, id);
      if (scanButton == null) {
        break missingId;
      }

      id = R.id.uploadButton;
      Button uploadButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadButton == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout throws if the layout's root is of another class.
      return new ActivityExShBinding((LinearLayout) rootView, bannerBinding, btnExpand, btnSettings,
          btnShorten, characterCount, closeIcon, editText, keyboard, levelRec, microphoneButton,
          rec, scanButton, uploadButton);
    }
    // Builds a readable name for the missing id, such as
    // "com.garvilix.checker.corrector:id/levelRec".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
