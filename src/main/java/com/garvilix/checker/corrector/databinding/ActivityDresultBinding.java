/*
 * Wraps the screen with the list and original text in typed references to its views; all paths to
 * an instance go through bind. Both inflate methods inflate the layout and hand its root to bind,
 * which checks the required children in order. bind returns an instance only when every child is
 * present, and otherwise throws with the first missing ID. The root must be a ConstraintLayout and
 * serves as both getRoot and the main field; the banner is exposed as a nested binding.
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

public final class ActivityDresultBinding implements ViewBinding {
	/**
	 * The same object as main, since bind passes the root for both.
	 */
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final ImageView backBtn;

	/**
	 * The included banner's own binding; its views are reached through it, not through this class.
	 */
	@NonNull
	public final BannerAdBinding banner;

	@NonNull
	public final Button buttonEditText;

	@NonNull
	public final CardView cardViewOriginalText;

	@NonNull
	public final ConstraintLayout correctedTextL;

	/**
	 * Holds the root cast to ConstraintLayout, not a child found by ID.
	 */
	@NonNull
	public final ConstraintLayout main;

	@NonNull
	public final TextView originalText;

	@NonNull
	public final TextView originalTextLabel;

	@NonNull
	public final RecyclerView rec;

	@NonNull
	public final TextView textViewCorrectedTextTitle;

	@NonNull
	public final ConstraintLayout tool;

	/**
	 * Only bind calls this, after all lookups have succeeded, so every argument is non-null.
	 */
	private ActivityDresultBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
			@NonNull BannerAdBinding banner, @NonNull Button buttonEditText,
			@NonNull CardView cardViewOriginalText, @NonNull ConstraintLayout correctedTextL,
			@NonNull ConstraintLayout main, @NonNull TextView originalText,
			@NonNull TextView originalTextLabel, @NonNull RecyclerView rec,
			@NonNull TextView textViewCorrectedTextTitle, @NonNull ConstraintLayout tool) {
		this.rootView = rootView;
		this.backBtn = backBtn;
		this.banner = banner;
		this.buttonEditText = buttonEditText;
		this.cardViewOriginalText = cardViewOriginalText;
		this.correctedTextL = correctedTextL;
		this.main = main;
		this.originalText = originalText;
		this.originalTextLabel = originalTextLabel;
		this.rec = rec;
		this.textViewCorrectedTextTitle = textViewCorrectedTextTitle;
		this.tool = tool;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ActivityDresultBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates with no parent and no attaching, so no container's layout params are applied to
		// the root.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityDresultBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Attaching is always false here, so the inflater uses parent only for layout params;
		// attaching, if asked for, follows by hand.
		View root = inflater.inflate(R.layout.activity_dresult, parent, false);
		// A true attachToParent requires a non-null parent, since addView is called on it.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityDresultBinding bind(@NonNull View rootView) {
		// The body of this method is generated in a way you would not otherwise write.
		int id;
		// Any failed lookup breaks out of this block and skips the return; id is set just before
		// each lookup, so it names the missing view at the throw below.
		missingId: {
			id = R.id.backBtn;
			ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
			if (backBtn == null) {
				break missingId;
			}

			id = R.id.banner;
			// Taken as a plain View so BannerAdBinding.bind can build the nested binding from the
			// included layout's root.
			View banner = ViewBindings.findChildViewById(rootView, id);
			if (banner == null) {
				break missingId;
			}
			BannerAdBinding binding_banner = BannerAdBinding.bind(banner);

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

			id = R.id.correctedTextL;
			ConstraintLayout correctedTextL = ViewBindings.findChildViewById(rootView, id);
			if (correctedTextL == null) {
				break missingId;
			}

			// A root that is not a ConstraintLayout fails here with ClassCastException, not with
			// the missing-view exception.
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

			// Reached only when all ten lookups found their views.
			return new ActivityDresultBinding((ConstraintLayout) rootView, backBtn, binding_banner,
					buttonEditText, cardViewOriginalText, correctedTextL, main, originalText,
					originalTextLabel, rec, textViewCorrectedTextTitle, tool);
		}
		// For example, if backBtn is missing, the very first check fails and the message names the
		// resource ending in id/backBtn; later views are never checked.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
