/*
 * Binds the activity_gresult layout to typed fields: inflate builds the view tree and hands it to
 * bind, and bind resolves each required child by id, in a fixed order, before the private
 * constructor stores them. Besides the text, card and toolbar views, this layout also carries a
 * RecyclerView in rvErrors, the text views explanation, totalError and textViewCorrectedTextTitle,
 * and a plain View in view. The banner child becomes a nested BannerAdBinding, and main and the
 * private root are the same ConstraintLayout. If any required child is absent, bind throws a
 * NullPointerException naming it instead of returning a partly filled binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvilix.checker.corrector.R;

public final class ActivityGresultBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the root cast to ConstraintLayout here and again in main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  /**
   * Holds the BannerAdBinding that bind builds from the child view with id banner; the raw child
   * view is not kept.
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
  public final TextView explanation;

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

  /**
   * Typed as RecyclerView, so bind fails with ClassCastException at the lookup if the view with id
   * rvErrors is of another class.
   */
  @NonNull
  public final RecyclerView rvErrors;

  @NonNull
  public final ImageButton speaker;

  @NonNull
  public final TextView textViewCorrectedTextTitle;

  @NonNull
  public final ConstraintLayout tool;

  @NonNull
  public final TextView totalError;

  /**
   * Declared as a plain View, so a view of any class carrying the id view satisfies the lookup.
   */
  @NonNull
  public final View view;

  private ActivityGresultBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
      @NonNull BannerAdBinding banner, @NonNull Button buttonEditText,
      @NonNull ScrollView cLayout, @NonNull CardView cardViewOriginalText,
      @NonNull ImageButton copy, @NonNull TextView correctedText,
      @NonNull ConstraintLayout correctedTextL, @NonNull TextView explanation,
      @NonNull LinearLayout iconLayout, @NonNull ConstraintLayout main,
      @NonNull TextView originalText, @NonNull TextView originalTextLabel, @NonNull ImageButton pdf,
      @NonNull RecyclerView rvErrors, @NonNull ImageButton speaker,
      @NonNull TextView textViewCorrectedTextTitle, @NonNull ConstraintLayout tool,
      @NonNull TextView totalError, @NonNull View view) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.banner = banner;
    this.buttonEditText = buttonEditText;
    this.cLayout = cLayout;
    this.cardViewOriginalText = cardViewOriginalText;
    this.copy = copy;
    this.correctedText = correctedText;
    this.correctedTextL = correctedTextL;
    this.explanation = explanation;
    this.iconLayout = iconLayout;
    this.main = main;
    this.originalText = originalText;
    this.originalTextLabel = originalTextLabel;
    this.pdf = pdf;
    this.rvErrors = rvErrors;
    this.speaker = speaker;
    this.textViewCorrectedTextTitle = textViewCorrectedTextTitle;
    this.tool = tool;
    this.totalError = totalError;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGresultBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGresultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given: parent only supplies layout params
    // here, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_gresult, parent, false);
    if (attachToParent) {
      // Runs before bind, so the root is already inside parent when the lookups start.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGresultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is a single exit for every failed lookup: break skips the return, and
    // control falls to the lines after the block with id still set to the id that failed. Lookups
    // run in the order listed, so with both explanation and totalError absent, id ends at
    // R.id.explanation and only that one is reported.
    missingId: {
      id = R.id.backBtn;
      // Returns null, not an exception, when rootView has no descendant with this id; the null
      // check right after turns that into a break.
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.banner;
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }
      // BannerAdBinding.bind receives the child found above, not the activity root.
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

      id = R.id.explanation;
      TextView explanation = ViewBindings.findChildViewById(rootView, id);
      if (explanation == null) {
        break missingId;
      }

      id = R.id.iconLayout;
      LinearLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      // main is the root itself; a child search would not return it, so a cast is used instead.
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

      id = R.id.rvErrors;
      RecyclerView rvErrors = ViewBindings.findChildViewById(rootView, id);
      if (rvErrors == null) {
        break missingId;
      }

      id = R.id.speaker;
      ImageButton speaker = ViewBindings.findChildViewById(rootView, id);
      if (speaker == null) {
        break missingId;
      }

      id = R.id.textViewCorrectedTextTitle;
      TextView textViewCorrectedTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewCorrectedTextTitle == null) {
        break missingId;
      }

      id = R.id.tool;
      ConstraintLayout tool = ViewBindings.findChildViewById(rootView, id);
      if (tool == null) {
        break missingId;
      }

      id = R.id.totalError;
      TextView totalError = ViewBindings.findChildViewById(rootView, id);
      if (totalError == null) {
        break missingId;
      }

      // The last lookup; reaching the return below means all lookups succeeded.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ActivityGresultBinding((ConstraintLayout) rootView, backBtn, bindingBanner,
          buttonEditText, cLayout, cardViewOriginalText, copy, correctedText, correctedTextL,
          explanation, iconLayout, main, originalText, originalTextLabel, pdf, rvErrors, speaker,
          textViewCorrectedTextTitle, tool, totalError, view);
    }
    // Resolves the id left by the break into its resource name, such as one ending in
    // id/totalError, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here signals a layout without a required view, raised before any
    // caller receives a binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
