/*
 * Binds the translation result screen. It shows the original text in a card and the corrected text
 * with its title, with copy, speaker and pdf icon buttons, an edit button, a scroll container, the
 * toolbar and an included banner. Inflation always goes through bind. bind finds each required
 * child by ID and returns a binding only when all are found, so every public field is non-null
 * afterwards. The banner is kept as a nested BannerAdBinding. A missing view stops bind with a
 * NullPointerException that names the missing ID.
 */
package com.garvilix.checker.corrector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvilix.checker.corrector.R;

public final class ActivityTranslateResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  /**
   * A binding object rather than a View; bind builds it from the banner view it found by ID.
   */
  @NonNull
  public final BannerAdBinding banner;

  @NonNull
  public final Button buttonEditText;

  @NonNull
  public final ScrollView cLayout;

  @NonNull
  public final CardView cardViewOriginalText;

  @NonNull
  public final ImageButton copy;

  @NonNull
  public final TextView correctedText;

  @NonNull
  public final ConstraintLayout correctedTextL;

  @NonNull
  public final TextView correctedTitle;

  @NonNull
  public final LinearLayout iconLayout;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView originalText;

  @NonNull
  public final TextView originalTextLabel;

  @NonNull
  public final ImageButton pdf;

  @NonNull
  public final ImageButton speaker;

  @NonNull
  public final ConstraintLayout tool;

  /**
   * Private; only bind calls it, after each argument has been checked as non-null.
   */
  private ActivityTranslateResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBtn, @NonNull BannerAdBinding banner,
      @NonNull Button buttonEditText, @NonNull ScrollView cLayout,
      @NonNull CardView cardViewOriginalText, @NonNull ImageButton copy,
      @NonNull TextView correctedText, @NonNull ConstraintLayout correctedTextL,
      @NonNull TextView correctedTitle, @NonNull LinearLayout iconLayout,
      @NonNull ConstraintLayout main, @NonNull TextView originalText,
      @NonNull TextView originalTextLabel, @NonNull ImageButton pdf,
      @NonNull ImageButton speaker, @NonNull ConstraintLayout tool) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.banner = banner;
    this.buttonEditText = buttonEditText;
    this.cLayout = cLayout;
    this.cardViewOriginalText = cardViewOriginalText;
    this.copy = copy;
    this.correctedText = correctedText;
    this.correctedTextL = correctedTextL;
    this.correctedTitle = correctedTitle;
    this.iconLayout = iconLayout;
    this.main = main;
    this.originalText = originalText;
    this.originalTextLabel = originalTextLabel;
    this.pdf = pdf;
    this.speaker = speaker;
    this.tool = tool;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTranslateResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTranslateResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout parameters from
    // parent without adding the view. The explicit add below runs only when attachToParent is
    // true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_translate_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTranslateResultBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. When a lookup returns null, the break keeps that value,
    // and the code after the block turns it into the error message.
    int id;
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.banner;
      // Kept as a plain View because it is handed to BannerAdBinding.bind and not stored.
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }
      // Built right away, before the later lookups run, so if it throws, that happens ahead of any
      // later missing-ID error.
      BannerAdBinding bannerBinding = BannerAdBinding.bind(banner);

      id = R.id.buttonEditText;
      Button buttonEditText = ViewBindings.findChildViewById(rootView, id);
      if (buttonEditText == null) {
        break missingId;
      }

      id = R.id.cLayout;
      // The lookup returns whatever type the variable asks for. If the layout stops using a
      // ScrollView here, this assignment fails at runtime with ClassCastException.
      ScrollView cLayout = ViewBindings.findChildViewById(rootView, id);
      if (cLayout == null) {
        break missingId;
      }

      id = R.id.cardViewOriginalText;
      CardView cardViewOriginalText = ViewBindings.findChildViewById(rootView, id);
      if (cardViewOriginalText == null) {
        break missingId;
      }

      id = R.id.copy;
      ImageButton copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.correctedText;
      TextView correctedText = ViewBindings.findChildViewById(rootView, id);
      if (correctedText == null) {
        break missingId;
      }

      id = R.id.correctedTextL;
      ConstraintLayout correctedTextL = ViewBindings.findChildViewById(rootView, id);
      if (correctedTextL == null) {
        break missingId;
      }

      id = R.id.correctedTitle;
      TextView correctedTitle = ViewBindings.findChildViewById(rootView, id);
      if (correctedTitle == null) {
        break missingId;
      }

      id = R.id.iconLayout;
      LinearLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      // The root itself is used as main and needs no lookup. The cast requires the inflated root
      // to be a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.originalText;
      TextView originalText = ViewBindings.findChildViewById(rootView, id);
      if (originalText == null) {
        break missingId;
      }

      id = R.id.originalTextLabel;
      TextView originalTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (originalTextLabel == null) {
        break missingId;
      }

      id = R.id.pdf;
      ImageButton pdf = ViewBindings.findChildViewById(rootView, id);
      if (pdf == null) {
        break missingId;
      }

      id = R.id.speaker;
      ImageButton speaker = ViewBindings.findChildViewById(rootView, id);
      if (speaker == null) {
        break missingId;
      }

      id = R.id.tool;
      ConstraintLayout tool = ViewBindings.findChildViewById(rootView, id);
      if (tool == null) {
        break missingId;
      }

      return new ActivityTranslateResultBinding((ConstraintLayout) rootView, backBtn, bannerBinding,
          buttonEditText, cLayout, cardViewOriginalText, copy, correctedText, correctedTextL,
          correctedTitle, iconLayout, main, originalText, originalTextLabel, pdf, speaker, tool);
    }
    // Reports the last ID attempted by its resource name, which is the view the layout did not
    // contain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
