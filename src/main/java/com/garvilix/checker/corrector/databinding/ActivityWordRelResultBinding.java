/*
 * Gives typed access to the views of the activity_word_rel_result layout, including a RecyclerView
 * and the included banner. inflate builds the tree from the layout resource and passes its root to
 * bind. bind resolves each required child by id in a fixed order, binds the banner through
 * BannerAdBinding, and builds the instance through the private constructor. The first child not
 * found aborts binding with a NullPointerException carrying that id's resource name.
 */
package com.garvilix.checker.corrector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvilix.checker.corrector.R;

public final class ActivityWordRelResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  /**
   * Wraps the included banner layout; its own children, such as crossbannerAd, are reached through
   * this nested binding.
   */
  @NonNull
  public final BannerAdBinding banner;

  @NonNull
  public final Button buttonEditText;

  @NonNull
  public final CardView cardViewOriginalText;

  @NonNull
  public final TextView correctTitle;

  @NonNull
  public final ConstraintLayout correctedTextL;

  /**
   * Same object as getRoot(): bind assigns the cast root here rather than searching for an id.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView originalText;

  @NonNull
  public final TextView originalTextLabel;

  /**
   * bind finds the RecyclerView but sets no adapter or layout manager on it; callers supply both.
   */
  @NonNull
  public final RecyclerView rec;

  @NonNull
  public final ConstraintLayout tool;

  private ActivityWordRelResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBtn, @NonNull BannerAdBinding banner,
      @NonNull Button buttonEditText, @NonNull CardView cardViewOriginalText,
      @NonNull TextView correctTitle, @NonNull ConstraintLayout correctedTextL,
      @NonNull ConstraintLayout main, @NonNull TextView originalText,
      @NonNull TextView originalTextLabel, @NonNull RecyclerView rec,
      @NonNull ConstraintLayout tool) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.banner = banner;
    this.buttonEditText = buttonEditText;
    this.cardViewOriginalText = cardViewOriginalText;
    this.correctTitle = correctTitle;
    this.correctedTextL = correctedTextL;
    this.main = main;
    this.originalText = originalText;
    this.originalTextLabel = originalTextLabel;
    this.rec = rec;
    this.tool = tool;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWordRelResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated without attaching, so the returned view is its own root. It is added to
   * parent only when attachToParent is true, and parent must then be non-null.
   */
  @NonNull
  public static ActivityWordRelResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_word_rel_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches among the children below rootView, not rootView itself. Once one lookup
   * returns null, the remaining ids are never checked.
   */
  @NonNull
  public static ActivityWordRelResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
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
      // Runs before the remaining lookups, so a fault inside the banner layout is reported by
      // BannerAdBinding with its own id before any later view here is checked.
      BannerAdBinding bannerBinding = BannerAdBinding.bind(banner);

      id = R.id.buttonEditText;
      Button buttonEditText = ViewBindings.findChildViewById(rootView, id);
      if (buttonEditText == null) {
        break missingId;
      }

      id = R.id.cardViewOriginalText;
      CardView cardViewOriginalText = ViewBindings.findChildViewById(rootView, id);
      if (cardViewOriginalText == null) {
        break missingId;
      }

      id = R.id.correctTitle;
      TextView correctTitle = ViewBindings.findChildViewById(rootView, id);
      if (correctTitle == null) {
        break missingId;
      }

      id = R.id.correctedTextL;
      ConstraintLayout correctedTextL = ViewBindings.findChildViewById(rootView, id);
      if (correctedTextL == null) {
        break missingId;
      }

      // The root needs no lookup and so has no id to report; a wrong root type throws
      // ClassCastException here.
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

      id = R.id.rec;
      RecyclerView rec = ViewBindings.findChildViewById(rootView, id);
      if (rec == null) {
        break missingId;
      }

      id = R.id.tool;
      ConstraintLayout tool = ViewBindings.findChildViewById(rootView, id);
      if (tool == null) {
        break missingId;
      }

      return new ActivityWordRelResultBinding((ConstraintLayout) rootView, backBtn, bannerBinding,
          buttonEditText, cardViewOriginalText, correctTitle, correctedTextL, main, originalText,
          originalTextLabel, rec, tool);
    }
    // Reached only by break, with id still set to the view just looked up. For example, a missing
    // rec yields a name ending in "id/rec".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
