/*
 * Gives typed access to the item_dialog_rating layout: a ConstraintLayout root with two
 * MaterialButtons, two MaterialCardViews, six ImageViews, a LinearLayout and two TextViews.
 * Callers get an instance through inflate, which inflates, optionally attaches and then calls
 * bind, or through bind directly on an existing view. bind resolves all thirteen children by id in
 * field order and constructs the binding only when none is missing. Each public field is therefore
 * non-null for the binding's lifetime, and the first absent id is reported in a
 * NullPointerException.
 */
package com.garvilix.checker.corrector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.garvilix.checker.corrector.R;

public final class ItemDialogRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNotNow;

  @NonNull
  public final MaterialButton btnRateUs;

  @NonNull
  public final MaterialCardView cardBackground;

  @NonNull
  public final ImageView emoji;

  @NonNull
  public final MaterialCardView emojiCard;

  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final ImageView star4;

  @NonNull
  public final ImageView star5;

  @NonNull
  public final LinearLayout starRatingContainer;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvResponse;

  private ItemDialogRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNotNow, @NonNull MaterialButton btnRateUs,
      @NonNull MaterialCardView cardBackground, @NonNull ImageView emoji,
      @NonNull MaterialCardView emojiCard, @NonNull ImageView star1, @NonNull ImageView star2,
      @NonNull ImageView star3, @NonNull ImageView star4, @NonNull ImageView star5,
      @NonNull LinearLayout starRatingContainer, @NonNull TextView tvQuestion,
      @NonNull TextView tvResponse) {
    this.rootView = rootView;
    this.btnNotNow = btnNotNow;
    this.btnRateUs = btnRateUs;
    this.cardBackground = cardBackground;
    this.emoji = emoji;
    this.emojiCard = emojiCard;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
    this.starRatingContainer = starRatingContainer;
    this.tvQuestion = tvQuestion;
    this.tvResponse = tvResponse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached. When attachToParent is true, the addView below attaches it,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_dialog_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogRatingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every check below breaks out of this block on null, leaving id equal to the lookup that
    // failed. The statements after the block turn that id into a resource name and throw. The
    // return inside the block is therefore reached only when all thirteen lookups succeed.
    missingId: {
      id = R.id.btn_not_now;
      // findChildViewById searches the children of rootView and their descendants, and returns
      // null when rootView is not a ViewGroup, so such a root fails on this first lookup.
      MaterialButton btnNotNow = ViewBindings.findChildViewById(rootView, id);
      if (btnNotNow == null) {
        break missingId;
      }

      id = R.id.btn_rate_us;
      MaterialButton btnRateUs = ViewBindings.findChildViewById(rootView, id);
      if (btnRateUs == null) {
        break missingId;
      }

      id = R.id.card_background;
      MaterialCardView cardBackground = ViewBindings.findChildViewById(rootView, id);
      if (cardBackground == null) {
        break missingId;
      }

      id = R.id.emoji;
      ImageView emoji = ViewBindings.findChildViewById(rootView, id);
      if (emoji == null) {
        break missingId;
      }

      id = R.id.emojiCard;
      MaterialCardView emojiCard = ViewBindings.findChildViewById(rootView, id);
      if (emojiCard == null) {
        break missingId;
      }

      id = R.id.star1;
      // Example: with star4 and tv_response both absent, the checks pass through star1 to star3,
      // break at star4, and the message names star4 only.
      ImageView star1 = ViewBindings.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.star2;
      ImageView star2 = ViewBindings.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star3;
      ImageView star3 = ViewBindings.findChildViewById(rootView, id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.star4;
      ImageView star4 = ViewBindings.findChildViewById(rootView, id);
      if (star4 == null) {
        break missingId;
      }

      id = R.id.star5;
      ImageView star5 = ViewBindings.findChildViewById(rootView, id);
      if (star5 == null) {
        break missingId;
      }

      id = R.id.star_rating_container;
      LinearLayout starRatingContainer = ViewBindings.findChildViewById(rootView, id);
      if (starRatingContainer == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_response;
      TextView tvResponse = ViewBindings.findChildViewById(rootView, id);
      if (tvResponse == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout happens only here, after every lookup has passed, so
      // a root of another type fails at this point.
      return new ItemDialogRatingBinding((ConstraintLayout) rootView, btnNotNow, btnRateUs,
          cardBackground, emoji, emojiCard, star1, star2, star3, star4, star5, starRatingContainer,
          tvQuestion, tvResponse);
    }
    // getResourceName yields the package-qualified name of the id, so the message names the exact
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need no try block, and inflate passes it
    // straight through to its own caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
