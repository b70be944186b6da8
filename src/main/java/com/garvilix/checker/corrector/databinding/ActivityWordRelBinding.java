/*
 * Gives typed access to the views of the activity_word_rel layout, so callers reach them without
 * their own findViewById calls. Instances come only from the static factories. inflate builds the
 * view tree from the layout resource and passes its root to bind. bind finds each required child
 * by id, wraps the included banner in its own BannerAdBinding, and hands everything to the private
 * constructor. If a required child is absent, bind throws a NullPointerException naming that id,
 * so every field of a returned binding is non-null.
 */
package com.garvilix.checker.corrector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garvilix.checker.corrector.R;

public final class ActivityWordRelBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts its argument to ConstraintLayout, so a tree whose top
   * element has any other type ends in ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  /**
   * A nested binding rather than a view, so the banner's children are reached as banner.adRel and
   * the like. banner.getRoot() is the view found under the banner id.
   */
  @NonNull
  public final BannerAdBinding banner;

  @NonNull
  public final TextView btnAnt;

  @NonNull
  public final LottieAnimationView btnGoPro;

  @NonNull
  public final ImageButton btnSettings;

  @NonNull
  public final TextView btnSyn;

  @NonNull
  public final ConstraintLayout buttonPanel;

  @NonNull
  public final TextView characterCount;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageButton keyboard;

  /**
   * Not looked up by id: bind stores the same cast root here and in rootView, so main and
   * getRoot() are one object.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ImageButton microphoneButton;

  @NonNull
  public final TextView originalTextLabel;

  @NonNull
  public final ImageButton scanButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout tool;

  @NonNull
  public final ImageButton uploadButton;

  /**
   * Private, so bind is the only way to build an instance; it just stores the arguments.
   */
  private ActivityWordRelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
      @NonNull BannerAdBinding banner, @NonNull TextView btnAnt,
      @NonNull LottieAnimationView btnGoPro, @NonNull ImageButton btnSettings,
      @NonNull TextView btnSyn, @NonNull ConstraintLayout buttonPanel,
      @NonNull TextView characterCount, @NonNull ImageView closeIcon, @NonNull EditText editText,
      @NonNull ImageButton keyboard, @NonNull ConstraintLayout main,
      @NonNull ImageButton microphoneButton, @NonNull TextView originalTextLabel,
      @NonNull ImageButton scanButton, @NonNull TextView title, @NonNull ConstraintLayout tool,
      @NonNull ImageButton uploadButton) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.banner = banner;
    this.btnAnt = btnAnt;
    this.btnGoPro = btnGoPro;
    this.btnSettings = btnSettings;
    this.btnSyn = btnSyn;
    this.buttonPanel = buttonPanel;
    this.characterCount = characterCount;
    this.closeIcon = closeIcon;
    this.editText = editText;
    this.keyboard = keyboard;
    this.main = main;
    this.microphoneButton = microphoneButton;
    this.originalTextLabel = originalTextLabel;
    this.scanButton = scanButton;
    this.title = title;
    this.tool = tool;
    this.uploadButton = uploadButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so layout attributes on the root that need a parent's LayoutParams are
   * dropped; use the three-argument form when the parent is known.
   */
  @NonNull
  public static ActivityWordRelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout parameters during inflation. Attaching is done separately by
   * addView and only when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static ActivityWordRelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than parent, and
    // bind needs that root as its starting point.
    View root = inflater.inflate(R.layout.activity_word_rel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already-inflated tree of this layout, not only one from inflate. Lookups run in
   * the order written and the first absent id ends the search, so a tree missing both btnAnt and
   * title reports btnAnt alone.
   */
  @NonNull
  public static ActivityWordRelBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // id is updated before every lookup so that, when a break leaves the block, it still holds
      // the id of the view that was not found.
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.banner;
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }
      // The include is bound at once, so a banner missing one of its own children fails here with
      // BannerAdBinding's exception, naming the inner id instead of banner.
      BannerAdBinding bannerBinding = BannerAdBinding.bind(banner);

      id = R.id.btnAnt;
      TextView btnAnt = ViewBindings.findChildViewById(rootView, id);
      if (btnAnt == null) {
        break missingId;
      }

      id = R.id.btnGoPro;
      LottieAnimationView btnGoPro = ViewBindings.findChildViewById(rootView, id);
      if (btnGoPro == null) {
        break missingId;
      }

      id = R.id.btnSettings;
      ImageButton btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.btnSyn;
      TextView btnSyn = ViewBindings.findChildViewById(rootView, id);
      if (btnSyn == null) {
        break missingId;
      }

      id = R.id.buttonPanel;
      ConstraintLayout buttonPanel = ViewBindings.findChildViewById(rootView, id);
      if (buttonPanel == null) {
        break missingId;
      }

      id = R.id.characterCount;
      TextView characterCount = ViewBindings.findChildViewById(rootView, id);
      if (characterCount == null) {
        break missingId;
      }

      id = R.id.closeIcon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.keyboard;
      ImageButton keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      // No null check needed: main is the root view itself, so it cannot be missing.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.microphoneButton;
      ImageButton microphoneButton = ViewBindings.findChildViewById(rootView, id);
      if (microphoneButton == null) {
        break missingId;
      }

      id = R.id.originalTextLabel;
      TextView originalTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (originalTextLabel == null) {
        break missingId;
      }

      id = R.id.scanButton;
      ImageButton scanButton = ViewBindings.findChildViewById(rootView, id);
      if (scanButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tool;
      ConstraintLayout tool = ViewBindings.findChildViewById(rootView, id);
      if (tool == null) {
        break missingId;
      }

      id = R.id.uploadButton;
      ImageButton uploadButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadButton == null) {
        break missingId;
      }

      return new ActivityWordRelBinding((ConstraintLayout) rootView, backBtn, bannerBinding,
          btnAnt, btnGoPro, btnSettings, btnSyn, buttonPanel, characterCount, closeIcon, editText,
          keyboard, main, microphoneButton, originalTextLabel, scanButton, title, tool,
          uploadButton);
    }
    // getResourceName returns the full package:type/entry name, so a missing editText gives a
    // message ending in "id/editText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
