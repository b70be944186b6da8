/*
 * Wraps the result screen's layout in typed references so callers reach each child directly
 * instead of searching by ID each time. Both inflate methods end in bind, and a root that is
 * already inflated can go straight to bind. bind checks each required child in a fixed order, then
 * either returns an instance with every field filled or throws on the first ID it cannot find, so
 * no instance has a null field. The root must be a ConstraintLayout; getRoot and the main field
 * both return it, and the banner child is wrapped in its own nested binding.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvilix.checker.corrector.R;
import com.garvilix.checker.corrector.charts.ColorfulRingProgressView;

public final class ActivityAidetectResultBinding implements ViewBinding {
	/**
	 * The inflated root; bind passes the same object for main, so this and main are one view.
	 */
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final ColorfulRingProgressView aiGenProgress;

	@NonNull
	public final ColorfulRingProgressView aiProgress;

	@NonNull
	public final ImageView backBtn;

	/**
	 * Holds the nested binding of the included banner layout rather than a view, so the banner's
	 * children are reached through this object.
	 */
	@NonNull
	public final BannerAdBinding banner;

	@NonNull
	public final Button buttonEditText;

	@NonNull
	public final CardView cardViewOriginalText;

	@NonNull
	public final ConstraintLayout correctedTextL;

	@NonNull
	public final TextView detectText;

	@NonNull
	public final ColorfulRingProgressView hWrtProgress;

	@NonNull
	public final ColorfulRingProgressView humanProgress;

	/**
	 * Not found by ID: bind casts the root itself into this field.
	 */
	@NonNull
	public final ConstraintLayout main;

	@NonNull
	public final TextView originalText;

	@NonNull
	public final TextView originalTextLabel;

	@NonNull
	public final NestedScrollView scrollTextContainer;

	@NonNull
	public final ConstraintLayout tool;

	/**
	 * Only bind calls this, and only after every lookup has succeeded, so no argument is null.
	 */
	private ActivityAidetectResultBinding(@NonNull ConstraintLayout rootView,
			@NonNull ColorfulRingProgressView aiGenProgress,
			@NonNull ColorfulRingProgressView aiProgress, @NonNull ImageView backBtn,
			@NonNull BannerAdBinding banner, @NonNull Button buttonEditText,
			@NonNull CardView cardViewOriginalText, @NonNull ConstraintLayout correctedTextL,
			@NonNull TextView detectText, @NonNull ColorfulRingProgressView hWrtProgress,
			@NonNull ColorfulRingProgressView humanProgress, @NonNull ConstraintLayout main,
			@NonNull TextView originalText, @NonNull TextView originalTextLabel,
			@NonNull NestedScrollView scrollTextContainer, @NonNull ConstraintLayout tool) {
		this.rootView = rootView;
		this.aiGenProgress = aiGenProgress;
		this.aiProgress = aiProgress;
		this.backBtn = backBtn;
		this.banner = banner;
		this.buttonEditText = buttonEditText;
		this.cardViewOriginalText = cardViewOriginalText;
		this.correctedTextL = correctedTextL;
		this.detectText = detectText;
		this.hWrtProgress = hWrtProgress;
		this.humanProgress = humanProgress;
		this.main = main;
		this.originalText = originalText;
		this.originalTextLabel = originalTextLabel;
		this.scrollTextContainer = scrollTextContainer;
		this.tool = tool;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ActivityAidetectResultBinding inflate(@NonNull LayoutInflater inflater) {
		// With no parent, the inflated root gets no layout params from a container and is attached
		// to nothing.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityAidetectResultBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflation always passes false, so the parent is used only to build the root's layout
		// params, and any attaching is done by hand below.
		View root = inflater.inflate(R.layout.activity_aidetect_result, parent, false);
		// A true attachToParent needs a non-null parent, because addView is called on it directly.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityAidetectResultBinding bind(@NonNull View rootView) {
		// The body of this method is generated in a way you would not otherwise write.
		int id;
		// The labeled block is the one exit for failures: each break skips the remaining lookups
		// and the return, and goes to the exception below. id is set before each lookup, so after
		// a break it still holds the ID that was missing.
		missingId: {
			id = R.id.aiGenProgress;
			// findChildViewById searches the views under rootView; null means the layout has no
			// view with this ID.
			ColorfulRingProgressView aiGenProgress = ViewBindings.findChildViewById(rootView, id);
			if (aiGenProgress == null) {
				break missingId;
			}

			id = R.id.aiProgress;
			ColorfulRingProgressView aiProgress = ViewBindings.findChildViewById(rootView, id);
			if (aiProgress == null) {
				break missingId;
			}

			id = R.id.backBtn;
			ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
			if (backBtn == null) {
				break missingId;
			}

			id = R.id.banner;
			// Found as a plain View because BannerAdBinding.bind takes the included layout's root
			// and builds the nested binding from it.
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

			id = R.id.detectText;
			TextView detectText = ViewBindings.findChildViewById(rootView, id);
			if (detectText == null) {
				break missingId;
			}

			id = R.id.hWrtProgress;
			ColorfulRingProgressView hWrtProgress = ViewBindings.findChildViewById(rootView, id);
			if (hWrtProgress == null) {
				break missingId;
			}

			id = R.id.humanProgress;
			ColorfulRingProgressView humanProgress = ViewBindings.findChildViewById(rootView, id);
			if (humanProgress == null) {
				break missingId;
			}

			// The root is cast, not looked up, so a root that is not a ConstraintLayout throws
			// ClassCastException here, even after the earlier lookups have passed.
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

			id = R.id.scrollTextContainer;
			NestedScrollView scrollTextContainer = ViewBindings.findChildViewById(rootView, id);
			if (scrollTextContainer == null) {
				break missingId;
			}

			id = R.id.tool;
			ConstraintLayout tool = ViewBindings.findChildViewById(rootView, id);
			if (tool == null) {
				break missingId;
			}

			// Reached only after all fourteen lookups have succeeded; the root is passed twice,
			// once as rootView and once as main.
			return new ActivityAidetectResultBinding((ConstraintLayout) rootView, aiGenProgress,
					aiProgress, backBtn, binding_banner, buttonEditText, cardViewOriginalText,
					correctedTextL, detectText, hWrtProgress, humanProgress, main, originalText,
					originalTextLabel, scrollTextContainer, tool);
		}
		// getResourceName gives the package-qualified name. For example, if backBtn is missing,
		// the first two lookups pass, id stays at R.id.backBtn, and the message ends in
		// id/backBtn. When several views are missing, only the first one in the order above is
		// reported.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
