/*
 * Gives the activity_human_input screen typed access to its views: an EditText for input, a
 * RecyclerView in rec, a LottieAnimationView in btnGoPro, several ImageButton controls, text views
 * such as characterCount and title, and the nested banner binding. Control runs from inflate, to
 * bind, to the private constructor; bind performs one child lookup per field except main, which is
 * the root itself. The first lookup that comes back null ends bind with a NullPointerException
 * carrying that view's resource name, so no instance is ever built with a missing view. Fields are
 * final and set once, so a binding keeps pointing at the same views for its lifetime.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garvilix.checker.corrector.R;

public final class ActivityHumanInputBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind passes the root cast to ConstraintLayout, the same object
   * stored in main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  /**
   * Built by bind from the banner child via BannerAdBinding.bind; this binding holds no separate
   * reference to that child view.
   */
  @NonNull
  public final BannerAdBinding banner;

  /**
   * Comes from the Lottie library, so the view with id btnGoPro must be a LottieAnimationView or
   * bind throws ClassCastException at its lookup.
   */
  @NonNull
  public final LottieAnimationView btnGoPro;

  @NonNull
  public final ImageButton btnSettings;

  @NonNull
  public final ConstraintLayout buttonPanel;

  @NonNull
  public final TextView characterCount;

  @NonNull
  public final TextView checkGrammarButton;

  @NonNull
  public final TextView choose;

  @NonNull
  public final ImageView closeIcon;

  /**
   * Typed EditText, so a plain TextView with this id would fail the cast in bind, even though
   * EditText extends TextView.
   */
  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageButton keyboard;

  /**
   * Same object as rootView, obtained by a cast rather than a lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ImageButton microphoneButton;

  @NonNull
  public final TextView originalTextLabel;

  @NonNull
  public final RecyclerView rec;

  @NonNull
  public final ImageButton scanButton;

  @NonNull
  public final ConstraintLayout textPanel;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout tool;

  @NonNull
  public final ImageButton uploadButton;

  private ActivityHumanInputBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
      @NonNull BannerAdBinding banner, @NonNull LottieAnimationView btnGoPro,
      @NonNull ImageButton btnSettings, @NonNull ConstraintLayout buttonPanel,
      @NonNull TextView characterCount, @NonNull TextView checkGrammarButton,
      @NonNull TextView choose, @NonNull ImageView closeIcon, @NonNull EditText editText,
      @NonNull ImageButton keyboard, @NonNull ConstraintLayout main,
      @NonNull ImageButton microphoneButton, @NonNull TextView originalTextLabel,
      @NonNull RecyclerView rec, @NonNull ImageButton scanButton,
      @NonNull ConstraintLayout textPanel, @NonNull TextView title, @NonNull ConstraintLayout tool,
      @NonNull ImageButton uploadButton) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.banner = banner;
    this.btnGoPro = btnGoPro;
    this.btnSettings = btnSettings;
    this.buttonPanel = buttonPanel;
    this.characterCount = characterCount;
    this.checkGrammarButton = checkGrammarButton;
    this.choose = choose;
    this.closeIcon = closeIcon;
    this.editText = editText;
    this.keyboard = keyboard;
    this.main = main;
    this.microphoneButton = microphoneButton;
    this.originalTextLabel = originalTextLabel;
    this.rec = rec;
    this.scanButton = scanButton;
    this.textPanel = textPanel;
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
  public static ActivityHumanInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from inflation and is returned detached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHumanInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root, which is what bind
    // expects; passing true would return parent instead.
    View root = inflater.inflate(R.layout.activity_human_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached, so the lookups are the same either
    // way.
    return bind(root);
  }

  @NonNull
  public static ActivityHumanInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup writes its id into id first, so a break leaves id naming the view that was
    // missing. With editText absent, for example, the checks for backBtn through closeIcon pass,
    // id becomes R.id.editText, the break skips the return, and the lookups from keyboard onward
    // never run.
    missingId: {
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
      // Wrapping happens as soon as the banner child is found, ahead of the btnGoPro lookup.
      BannerAdBinding bindingBanner = BannerAdBinding.bind(banner);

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

      id = R.id.checkGrammarButton;
      TextView checkGrammarButton = ViewBindings.findChildViewById(rootView, id);
      if (checkGrammarButton == null) {
        break missingId;
      }

      id = R.id.choose;
      TextView choose = ViewBindings.findChildViewById(rootView, id);
      if (choose == null) {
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

      // findChildViewById does not test rootView itself, so the root is taken by a cast; a root of
      // any other class throws ClassCastException here.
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

      id = R.id.rec;
      RecyclerView rec = ViewBindings.findChildViewById(rootView, id);
      if (rec == null) {
        break missingId;
      }

      id = R.id.scanButton;
      ImageButton scanButton = ViewBindings.findChildViewById(rootView, id);
      if (scanButton == null) {
        break missingId;
      }

      id = R.id.textPanel;
      ConstraintLayout textPanel = ViewBindings.findChildViewById(rootView, id);
      if (textPanel == null) {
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

      return new ActivityHumanInputBinding((ConstraintLayout) rootView, backBtn, bindingBanner,
          btnGoPro, btnSettings, buttonPanel, characterCount, checkGrammarButton, choose,
          closeIcon, editText, keyboard, main, microphoneButton, originalTextLabel, rec,
          scanButton, textPanel, title, tool, uploadButton);
    }
    // getResources().getResourceName gives the full name, ending in id/editText in the example
    // above, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
