/*
 * Binds the translate screen layout: the text input and its character count, the language spinner
 * and swap image, the microphone, scan, upload and keyboard buttons, the toolbar, and an included
 * banner. Both inflate methods end in bind. bind finds each required child by ID in field order
 * and builds the binding only when all of them are present. The banner is a nested layout, so bind
 * wraps it in its own BannerAdBinding instead of keeping the raw view. Any missing ID stops bind
 * with a NullPointerException that names that ID.
 */
package com.garvilix.checker.corrector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garvilix.checker.corrector.R;

public final class ActivityTranslateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  /**
   * A binding object rather than a View; bind creates it from the banner view it found by ID.
   */
  @NonNull
  public final BannerAdBinding banner;

  @NonNull
  public final LottieAnimationView btnGoPro;

  @NonNull
  public final ImageButton btnSettings;

  @NonNull
  public final TextView buttonAutoDetect;

  @NonNull
  public final ConstraintLayout buttonPanel;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final TextView characterCount;

  @NonNull
  public final TextView checkGrammarButton;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView imageViewSwap;

  @NonNull
  public final ImageButton keyboard;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ImageButton microphoneButton;

  @NonNull
  public final ImageButton scanButton;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout tool;

  @NonNull
  public final ImageButton uploadButton;

  /**
   * Private; only bind calls it, after each argument has been found and checked as non-null.
   */
  private ActivityTranslateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
      @NonNull BannerAdBinding banner, @NonNull LottieAnimationView btnGoPro,
      @NonNull ImageButton btnSettings, @NonNull TextView buttonAutoDetect,
      @NonNull ConstraintLayout buttonPanel, @NonNull LinearLayout buttons,
      @NonNull TextView characterCount, @NonNull TextView checkGrammarButton,
      @NonNull ImageView closeIcon, @NonNull EditText editText, @NonNull ImageView imageViewSwap,
      @NonNull ImageButton keyboard, @NonNull ConstraintLayout main,
      @NonNull ImageButton microphoneButton, @NonNull ImageButton scanButton,
      @NonNull Spinner spinner, @NonNull TextView title, @NonNull ConstraintLayout tool,
      @NonNull ImageButton uploadButton) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.banner = banner;
    this.btnGoPro = btnGoPro;
    this.btnSettings = btnSettings;
    this.buttonAutoDetect = buttonAutoDetect;
    this.buttonPanel = buttonPanel;
    this.buttons = buttons;
    this.characterCount = characterCount;
    this.checkGrammarButton = checkGrammarButton;
    this.closeIcon = closeIcon;
    this.editText = editText;
    this.imageViewSwap = imageViewSwap;
    this.keyboard = keyboard;
    this.main = main;
    this.microphoneButton = microphoneButton;
    this.scanButton = scanButton;
    this.spinner = spinner;
    this.title = title;
    this.tool = tool;
    this.uploadButton = uploadButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root is not attached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout parameters from parent without
    // adding it. The add happens below, only when attachToParent is true, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTranslateBinding bind(@NonNull View rootView) {
    // Each step sets id before its lookup. A break out of missingId then leaves id pointing at the
    // view that was not found, and the code after the block reports it.
    int id;
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.banner;
      // Looked up as a plain View because it is passed on to BannerAdBinding.bind rather than
      // stored.
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so if it throws, that error appears ahead of any
      // missing later ID.
      BannerAdBinding bannerBinding = BannerAdBinding.bind(banner);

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

      // The layout ID uses underscores while the field is buttonAutoDetect. Renaming the field
      // does not change which ID is looked up.
      id = R.id.button_auto_detect;
      TextView buttonAutoDetect = ViewBindings.findChildViewById(rootView, id);
      if (buttonAutoDetect == null) {
        break missingId;
      }

      id = R.id.buttonPanel;
      ConstraintLayout buttonPanel = ViewBindings.findChildViewById(rootView, id);
      if (buttonPanel == null) {
        break missingId;
      }

      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.characterCount;
      TextView characterCount = ViewBindings.findChildViewById(rootView, id);
      if (characterCount == null) {
        break missingId;
      }

      id = R.id.checkGrammarButton;
      TextView checkGrammarButton = ViewBindings.findChildViewById(rootView, id);
      if (checkGrammarButton == null) {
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

      id = R.id.image_view_swap;
      ImageView imageViewSwap = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSwap == null) {
        break missingId;
      }

      id = R.id.keyboard;
      ImageButton keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      // The root itself is used as main, so no lookup is done and this step cannot fail. The cast
      // needs the inflated root to be a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.microphoneButton;
      ImageButton microphoneButton = ViewBindings.findChildViewById(rootView, id);
      if (microphoneButton == null) {
        break missingId;
      }

      id = R.id.scanButton;
      ImageButton scanButton = ViewBindings.findChildViewById(rootView, id);
      if (scanButton == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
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

      // rootView is passed both as the private root and, through main, as a public field, so
      // getRoot() and main return the same layout.
      return new ActivityTranslateBinding((ConstraintLayout) rootView, backBtn, bannerBinding,
          btnGoPro, btnSettings, buttonAutoDetect, buttonPanel, buttons, characterCount,
          checkGrammarButton, closeIcon, editText, imageViewSwap, keyboard, main, microphoneButton,
          scanButton, spinner, title, tool, uploadButton);
    }
    // Turns the numeric ID of the failed lookup into its resource name, so the exception says
    // which view the layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
