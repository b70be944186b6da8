/*
 * Holds typed references to the views of the activity_gdresult layout, so callers skip repeated
 * findViewById calls and casts. Callers either inflate the layout through one of the two inflate
 * methods or hand an already inflated root to bind. Both paths end in bind, which looks up each
 * required child, wraps the banner child in its own BannerAdBinding, and only then calls the
 * private constructor. A binding therefore exists only when every child lookup succeeded, and
 * getRoot returns the inflated top ConstraintLayout.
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

public final class ActivityGdresultBinding implements ViewBinding {
  /**
   * Same object as main; kept private and exposed only through getRoot, as the ViewBinding
   * interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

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

  /**
   * Not found by a child lookup: bind fills it with the root view itself, cast to
   * ConstraintLayout, so it is the same object getRoot returns.
   */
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
   * Private, so bind is the only way to create an instance, and bind has already null-checked
   * every argument it passes.
   */
  private ActivityGdresultBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
      @NonNull BannerAdBinding banner, @NonNull Button buttonEditText,
      @NonNull ScrollView cLayout, @NonNull CardView cardViewOriginalText,
      @NonNull ImageButton copy, @NonNull TextView correctedText,
      @NonNull ConstraintLayout correctedTextL, @NonNull TextView correctedTitle,
      @NonNull LinearLayout iconLayout, @NonNull ConstraintLayout main,
      @NonNull TextView originalText, @NonNull TextView originalTextLabel,
      @NonNull ImageButton pdf, @NonNull ImageButton speaker, @NonNull ConstraintLayout tool) {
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
  public static ActivityGdresultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGdresultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_gdresult, parent, false);
    // A true attachToParent needs a non-null parent, since parent.addView is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGdresultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the resource id in id before the lookup, so a break out of this labeled
    // block leaves id naming the first view not found, and later views are never searched. For
    // example, if the layout lacks cLayout, the lookups for backBtn, banner and buttonEditText
    // succeed, id is left at R.id.cLayout, and the code after the block reports that name.
    missingId: {
      id = R.id.backBtn;
      // findChildViewById searches only below rootView, not rootView itself, and returns null when
      // no view has the id; a view of a different class with that id fails with ClassCastException
      // at this assignment.
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.banner;
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }
      // The banner child is wrapped right after it is found, before the remaining lookups run.
      BannerAdBinding bindingBanner = BannerAdBinding.bind(banner);

      id = R.id.buttonEditText;
      Button buttonEditText = ViewBindings.findChildViewById(rootView, id);
      if (buttonEditText == null) {
        break missingId;
      }

      id = R.id.cLayout;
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

      // A child search cannot return the root, so the root is cast directly; a root that is not a
      // ConstraintLayout throws ClassCastException here.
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

      return new ActivityGdresultBinding((ConstraintLayout) rootView, backBtn, bindingBanner,
          buttonEditText, cLayout, cardViewOriginalText, copy, correctedText, correctedTextL,
          correctedTitle, iconLayout, main, originalText, originalTextLabel, pdf, speaker, tool);
    }
    // getResourceName turns the numeric id into the package:type/entry form, such as a name ending
    // in id/cLayout, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
