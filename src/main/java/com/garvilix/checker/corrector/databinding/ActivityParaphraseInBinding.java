/*
 * Inflates or wraps the paraphrase-input screen layout and holds direct references to its child
 * views, so callers avoid repeated id lookups. Both inflate overloads funnel into bind, which
 * resolves every required child by id in a fixed order and builds the holder through the private
 * constructor. A nested BannerAdBinding is created for the included banner layout. If any required
 * view is absent, bind throws with the resource name of the first id it could not find.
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

/**
 * Every field is final and assigned once in the constructor, so a binding never changes which
 * views it points to after creation.
 */
public final class ActivityParaphraseInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final BannerAdBinding banner;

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

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageButton keyboard;

  /**
   * Filled from the root view itself rather than from an id lookup, so main and getRoot refer to
   * the same layout object.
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

  /**
   * Private so that instances come only from bind, which reaches this constructor only after every
   * lookup has returned a non-null view.
   */
  private ActivityParaphraseInBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBtn, @NonNull BannerAdBinding banner,
      @NonNull LottieAnimationView btnGoPro, @NonNull ImageButton btnSettings,
      @NonNull ConstraintLayout buttonPanel, @NonNull TextView characterCount,
      @NonNull TextView checkGrammarButton, @NonNull TextView choose, @NonNull ImageView closeIcon,
      @NonNull EditText editText, @NonNull ImageButton keyboard, @NonNull ConstraintLayout main,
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
    // Returns the top-level ConstraintLayout the caller passes to setContentView or attaches to a
    // parent.
    return rootView;
  }

  @NonNull
  public static ActivityParaphraseInBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParaphraseInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so that the returned View is the layout root
    // itself; attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_paraphrase_in, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    // Every inflated layout goes through the same lookup path as an externally supplied view.
    return bind(root);
  }

  @NonNull
  public static ActivityParaphraseInBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name below.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and landing on the
    // error path below with id still holding the failing resource.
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
      // Binds the banner's own children and returns that binding; a failure inside it propagates
      // out of this method before the remaining lookups run.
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

      // A cast rather than a lookup: if the root is not a ConstraintLayout this throws
      // ClassCastException instead of the missing-view error.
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

      // Reached only when all lookups succeeded. The root is passed both as rootView and as main.
      return new ActivityParaphraseInBinding((ConstraintLayout) rootView, backBtn, bindingBanner,
          btnGoPro, btnSettings, buttonPanel, characterCount, checkGrammarButton, choose, closeIcon,
          editText, keyboard, main, microphoneButton, originalTextLabel, rec, scanButton, textPanel,
          title, tool, uploadButton);
    }
    // getResourceName gives the package-qualified name, for example a missing btnGoPro yields a
    // name ending in id/btnGoPro, which makes the message usable without mapping integer ids.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported; later absent views are never
    // checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
