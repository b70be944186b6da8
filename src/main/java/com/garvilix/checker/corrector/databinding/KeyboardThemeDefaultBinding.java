/*
 * Wraps one inflated keyboard_theme_default view tree and exposes each required child as a typed,
 * final field, so callers can reach views without repeated lookups. Control runs from inflate to
 * bind: inflate builds the tree from the layout resource and can add it to a parent, then bind
 * walks the tree once, fetching every child by its resource ID in a fixed order. Only when every
 * lookup succeeds does bind call the private constructor, which copies each reference into a
 * field. The first missing ID stops bind with a NullPointerException that names that ID. After
 * construction the object holds no state beyond these references.
 */
package com.garvilix.checker.corrector.databinding;

import android.inputmethodservice.KeyboardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvilix.checker.corrector.R;

/**
 * Instances come only from bind or the inflate overloads, because the constructor is private. Each
 * field is assigned exactly once, in the constructor, and is non-null afterwards, since bind
 * refuses to build an object when any lookup returns null.
 */
public final class KeyboardThemeDefaultBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts the passed view to LinearLayout
   * before storing it, so a layout whose top element has another type fails with
   * ClassCastException and never reaches this field.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under api_response_container. It is a different view from containerApiResponse,
   * which bind finds under its own ID, so the two fields can't be used interchangeably.
   */
  @NonNull
  public final RelativeLayout apiResponseContainer;

  @NonNull
  public final TextView apiResponseText;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final ImageView backToKeyboard;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final RelativeLayout btnCasual;

  @NonNull
  public final RelativeLayout btnEncouraging;

  /**
   * Field types follow the element types in the layout: btnExpand is a TextView while
   * btnExpandShorten is a RelativeLayout. If an element's type changes in the layout but the
   * matching field and local in bind do not, the typed assignment in bind throws
   * ClassCastException at runtime.
   */
  @NonNull
  public final TextView btnExpand;

  @NonNull
  public final RelativeLayout btnExpandShorten;

  @NonNull
  public final RelativeLayout btnExtreme;

  @NonNull
  public final RelativeLayout btnFormal;

  @NonNull
  public final RelativeLayout btnFormal2;

  @NonNull
  public final RelativeLayout btnFriendly;

  @NonNull
  public final TextView btnGrammar;

  @NonNull
  public final RelativeLayout btnInformal;

  @NonNull
  public final RelativeLayout btnInformal2;

  @NonNull
  public final RelativeLayout btnMinimal;

  @NonNull
  public final RelativeLayout btnModerate;

  @NonNull
  public final RelativeLayout btnNeutral;

  @NonNull
  public final RelativeLayout btnParaphrase;

  @NonNull
  public final TextView btnParaphrasing;

  @NonNull
  public final RelativeLayout btnPasteResult;

  @NonNull
  public final TextView btnPro;

  @NonNull
  public final RelativeLayout btnRespectful;

  @NonNull
  public final TextView btnShorten;

  @NonNull
  public final TextView btnSummarize;

  /**
   * Bound from the ID button_back_to_keyboard, while backToKeyboard above comes from a separate ID
   * and is an ImageView. These are two distinct views despite their similar names.
   */
  @NonNull
  public final Button buttonBackToKeyboard;

  @NonNull
  public final LinearLayout containerApiOperations;

  @NonNull
  public final RelativeLayout containerApiResponse;

  @NonNull
  public final LinearLayout containerExpand;

  @NonNull
  public final RelativeLayout containerExpandOptions;

  @NonNull
  public final ConstraintLayout containerFirstRow;

  @NonNull
  public final LinearLayout containerGrammar;

  @NonNull
  public final LinearLayout containerModificationLevels;

  @NonNull
  public final RelativeLayout containerParaphraseOptions;

  @NonNull
  public final LinearLayout containerParaphrasing;

  @NonNull
  public final LinearLayout containerShorten;

  @NonNull
  public final LinearLayout containerSummarize;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imgPlus;

  @NonNull
  public final TextView inputText;

  @NonNull
  public final LinearLayout keyboardContainer;

  /**
   * Framework KeyboardView found under keyboard_view. Like every other field it is only the
   * reference found in the tree, so any keyboard or listener setup is left to the caller.
   */
  @NonNull
  public final KeyboardView keyboardView;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Same object as rootView. bind takes it from the root by cast rather than by ID lookup, so it
   * can never trigger the missing-ID path.
   */
  @NonNull
  public final LinearLayout mainLayout;

  /**
   * Typed as ConstraintLayout, and the lookup in bind assigns it to a local of this type. The
   * layout element with this ID must therefore remain a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout parentLinearLayout;

  @NonNull
  public final Button pasteResult;

  @NonNull
  public final LinearLayout proChecksRemaining;

  /**
   * Separate from apiResponseText: bind looks this one up under tvApiResponse and the other under
   * api_response_text.
   */
  @NonNull
  public final TextView tvApiResponse;

  @NonNull
  public final TextView tvCasual;

  @NonNull
  public final TextView tvChecksLeft;

  @NonNull
  public final TextView tvContinueBtn;

  @NonNull
  public final TextView tvEncouraging;

  @NonNull
  public final TextView tvExpandShort;

  @NonNull
  public final TextView tvExtreme;

  @NonNull
  public final TextView tvFormal;

  @NonNull
  public final TextView tvFormal2;

  @NonNull
  public final TextView tvFriendly;

  @NonNull
  public final TextView tvInformal;

  @NonNull
  public final TextView tvInformal2;

  @NonNull
  public final TextView tvMinimal;

  @NonNull
  public final TextView tvModerate;

  @NonNull
  public final TextView tvModificationLevel;

  @NonNull
  public final TextView tvModificationTone;

  @NonNull
  public final TextView tvNeutral;

  @NonNull
  public final TextView tvParaphrase;

  @NonNull
  public final TextView tvRespectful;

  @NonNull
  public final TextView tvWritingTone;

  private KeyboardThemeDefaultBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout apiResponseContainer, @NonNull TextView apiResponseText,
      @NonNull ImageView appLogo, @NonNull ImageView backToKeyboard,
      @NonNull LinearLayout bottomContainer, @NonNull RelativeLayout btnCasual,
      @NonNull RelativeLayout btnEncouraging, @NonNull TextView btnExpand,
      @NonNull RelativeLayout btnExpandShorten, @NonNull RelativeLayout btnExtreme,
      @NonNull RelativeLayout btnFormal, @NonNull RelativeLayout btnFormal2,
      @NonNull RelativeLayout btnFriendly, @NonNull TextView btnGrammar,
      @NonNull RelativeLayout btnInformal, @NonNull RelativeLayout btnInformal2,
      @NonNull RelativeLayout btnMinimal, @NonNull RelativeLayout btnModerate,
      @NonNull RelativeLayout btnNeutral, @NonNull RelativeLayout btnParaphrase,
      @NonNull TextView btnParaphrasing, @NonNull RelativeLayout btnPasteResult,
      @NonNull TextView btnPro, @NonNull RelativeLayout btnRespectful, @NonNull TextView btnShorten,
      @NonNull TextView btnSummarize, @NonNull Button buttonBackToKeyboard,
      @NonNull LinearLayout containerApiOperations, @NonNull RelativeLayout containerApiResponse,
      @NonNull LinearLayout containerExpand, @NonNull RelativeLayout containerExpandOptions,
      @NonNull ConstraintLayout containerFirstRow, @NonNull LinearLayout containerGrammar,
      @NonNull LinearLayout containerModificationLevels,
      @NonNull RelativeLayout containerParaphraseOptions,
      @NonNull LinearLayout containerParaphrasing, @NonNull LinearLayout containerShorten,
      @NonNull LinearLayout containerSummarize, @NonNull ImageView imageView,
      @NonNull ImageView imgPlus, @NonNull TextView inputText,
      @NonNull LinearLayout keyboardContainer, @NonNull KeyboardView keyboardView,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout mainLayout,
      @NonNull ConstraintLayout parentLinearLayout, @NonNull Button pasteResult,
      @NonNull LinearLayout proChecksRemaining, @NonNull TextView tvApiResponse,
      @NonNull TextView tvCasual, @NonNull TextView tvChecksLeft, @NonNull TextView tvContinueBtn,
      @NonNull TextView tvEncouraging, @NonNull TextView tvExpandShort, @NonNull TextView tvExtreme,
      @NonNull TextView tvFormal, @NonNull TextView tvFormal2, @NonNull TextView tvFriendly,
      @NonNull TextView tvInformal, @NonNull TextView tvInformal2, @NonNull TextView tvMinimal,
      @NonNull TextView tvModerate, @NonNull TextView tvModificationLevel,
      @NonNull TextView tvModificationTone, @NonNull TextView tvNeutral,
      @NonNull TextView tvParaphrase, @NonNull TextView tvRespectful,
      @NonNull TextView tvWritingTone) {
    // Assignments only. Nothing here touches the views, so building the object has no side effects
    // on the tree.
    this.rootView = rootView;
    this.apiResponseContainer = apiResponseContainer;
    this.apiResponseText = apiResponseText;
    this.appLogo = appLogo;
    this.backToKeyboard = backToKeyboard;
    this.bottomContainer = bottomContainer;
    this.btnCasual = btnCasual;
    this.btnEncouraging = btnEncouraging;
    this.btnExpand = btnExpand;
    this.btnExpandShorten = btnExpandShorten;
    this.btnExtreme = btnExtreme;
    this.btnFormal = btnFormal;
    this.btnFormal2 = btnFormal2;
    this.btnFriendly = btnFriendly;
    this.btnGrammar = btnGrammar;
    this.btnInformal = btnInformal;
    this.btnInformal2 = btnInformal2;
    this.btnMinimal = btnMinimal;
    this.btnModerate = btnModerate;
    this.btnNeutral = btnNeutral;
    this.btnParaphrase = btnParaphrase;
    this.btnParaphrasing = btnParaphrasing;
    this.btnPasteResult = btnPasteResult;
    this.btnPro = btnPro;
    this.btnRespectful = btnRespectful;
    this.btnShorten = btnShorten;
    this.btnSummarize = btnSummarize;
    this.buttonBackToKeyboard = buttonBackToKeyboard;
    this.containerApiOperations = containerApiOperations;
    this.containerApiResponse = containerApiResponse;
    this.containerExpand = containerExpand;
    this.containerExpandOptions = containerExpandOptions;
    this.containerFirstRow = containerFirstRow;
    this.containerGrammar = containerGrammar;
    this.containerModificationLevels = containerModificationLevels;
    this.containerParaphraseOptions = containerParaphraseOptions;
    this.containerParaphrasing = containerParaphrasing;
    this.containerShorten = containerShorten;
    this.containerSummarize = containerSummarize;
    this.imageView = imageView;
    this.imgPlus = imgPlus;
    this.inputText = inputText;
    this.keyboardContainer = keyboardContainer;
    this.keyboardView = keyboardView;
    this.linearLayout = linearLayout;
    this.mainLayout = mainLayout;
    this.parentLinearLayout = parentLinearLayout;
    this.pasteResult = pasteResult;
    this.proChecksRemaining = proChecksRemaining;
    this.tvApiResponse = tvApiResponse;
    this.tvCasual = tvCasual;
    this.tvChecksLeft = tvChecksLeft;
    this.tvContinueBtn = tvContinueBtn;
    this.tvEncouraging = tvEncouraging;
    this.tvExpandShort = tvExpandShort;
    this.tvExtreme = tvExtreme;
    this.tvFormal = tvFormal;
    this.tvFormal2 = tvFormal2;
    this.tvFriendly = tvFriendly;
    this.tvInformal = tvInformal;
    this.tvInformal2 = tvInformal2;
    this.tvMinimal = tvMinimal;
    this.tvModerate = tvModerate;
    this.tvModificationLevel = tvModificationLevel;
    this.tvModificationTone = tvModificationTone;
    this.tvNeutral = tvNeutral;
    this.tvParaphrase = tvParaphrase;
    this.tvRespectful = tvRespectful;
    this.tvWritingTone = tvWritingTone;
  }

  /**
   * Meets the ViewBinding contract by returning the stored root, narrowed to LinearLayout so
   * callers can use layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached tree. The caller must attach getRoot() somewhere for the views to be
   * shown.
   */
  @NonNull
  public static KeyboardThemeDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false. The tree is built without
    // parent-supplied layout parameters, and nothing is added anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * Builds the tree for the layout and can append it to parent. When attachToParent is true,
   * parent must be non-null, because the addView call below uses it directly.
   */
  @NonNull
  public static KeyboardThemeDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller wants attachment. Passing parent
    // still lets the inflater create layout parameters suited to that parent. Attaching by hand
    // below keeps root as the inflated layout itself; inflating with attachment would return the
    // parent instead.
    View root = inflater.inflate(R.layout.keyboard_theme_default, parent, false);
    // With attachToParent false the tree comes back unattached, and parent, if given, only shaped
    // its layout parameters.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, but bind searches only within root, so attaching does not
    // change which views are found.
    return bind(root);
  }

  /**
   * Binds an existing tree, such as one inflated elsewhere. Every required ID must resolve under
   * rootView to a view of the declared type. Otherwise the call throws rather than returning a
   * partial binding.
   */
  @NonNull
  public static KeyboardThemeDefaultBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up. It is declared outside the labeled block so that its last
    // value survives a break and can be reported after the block.
    int id;
    // The labeled block gives every failure one exit: each null check breaks out, skipping the
    // constructor call and landing on the throw below. Only the success path returns from inside
    // the block.
    missingId: {
      // Each step sets id before its lookup, so when a lookup fails, id already names the missing
      // view. If a lookup ran before its id assignment, the error message would name the previous
      // ID instead.
      id = R.id.api_response_container;
      // findChildViewById searches beneath rootView and returns null when no view carries the ID.
      // The result goes into a typed local, so a view that exists but has a different class throws
      // ClassCastException here instead of taking the missing path.
      RelativeLayout apiResponseContainer = ViewBindings.findChildViewById(rootView, id);
      // Checks run in this fixed order and stop at the first absence, so when several IDs are
      // missing only the earliest in the sequence is reported. For example, if btnCasual and
      // tvWritingTone were both absent, id would be R.id.btnCasual at the break, and the message
      // would name btnCasual alone.
      if (apiResponseContainer == null) {
        break missingId;
      }

      id = R.id.api_response_text;
      TextView apiResponseText = ViewBindings.findChildViewById(rootView, id);
      if (apiResponseText == null) {
        break missingId;
      }

      id = R.id.appLogo;
      ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.backToKeyboard;
      ImageView backToKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (backToKeyboard == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.btnCasual;
      RelativeLayout btnCasual = ViewBindings.findChildViewById(rootView, id);
      if (btnCasual == null) {
        break missingId;
      }

      id = R.id.btnEncouraging;
      RelativeLayout btnEncouraging = ViewBindings.findChildViewById(rootView, id);
      if (btnEncouraging == null) {
        break missingId;
      }

      id = R.id.btnExpand;
      TextView btnExpand = ViewBindings.findChildViewById(rootView, id);
      if (btnExpand == null) {
        break missingId;
      }

      id = R.id.btnExpandShorten;
      RelativeLayout btnExpandShorten = ViewBindings.findChildViewById(rootView, id);
      if (btnExpandShorten == null) {
        break missingId;
      }

      id = R.id.btnExtreme;
      RelativeLayout btnExtreme = ViewBindings.findChildViewById(rootView, id);
      if (btnExtreme == null) {
        break missingId;
      }

      id = R.id.btnFormal;
      RelativeLayout btnFormal = ViewBindings.findChildViewById(rootView, id);
      if (btnFormal == null) {
        break missingId;
      }

      id = R.id.btnFormal2;
      RelativeLayout btnFormal2 = ViewBindings.findChildViewById(rootView, id);
      if (btnFormal2 == null) {
        break missingId;
      }

      id = R.id.btnFriendly;
      RelativeLayout btnFriendly = ViewBindings.findChildViewById(rootView, id);
      if (btnFriendly == null) {
        break missingId;
      }

      id = R.id.btnGrammar;
      TextView btnGrammar = ViewBindings.findChildViewById(rootView, id);
      if (btnGrammar == null) {
        break missingId;
      }

      id = R.id.btnInformal;
      RelativeLayout btnInformal = ViewBindings.findChildViewById(rootView, id);
      if (btnInformal == null) {
        break missingId;
      }

      id = R.id.btnInformal2;
      RelativeLayout btnInformal2 = ViewBindings.findChildViewById(rootView, id);
      if (btnInformal2 == null) {
        break missingId;
      }

      id = R.id.btnMinimal;
      RelativeLayout btnMinimal = ViewBindings.findChildViewById(rootView, id);
      if (btnMinimal == null) {
        break missingId;
      }

      id = R.id.btnModerate;
      RelativeLayout btnModerate = ViewBindings.findChildViewById(rootView, id);
      if (btnModerate == null) {
        break missingId;
      }

      id = R.id.btnNeutral;
      RelativeLayout btnNeutral = ViewBindings.findChildViewById(rootView, id);
      if (btnNeutral == null) {
        break missingId;
      }

      id = R.id.btnParaphrase;
      RelativeLayout btnParaphrase = ViewBindings.findChildViewById(rootView, id);
      if (btnParaphrase == null) {
        break missingId;
      }

      id = R.id.btnParaphrasing;
      TextView btnParaphrasing = ViewBindings.findChildViewById(rootView, id);
      if (btnParaphrasing == null) {
        break missingId;
      }

      id = R.id.btnPasteResult;
      RelativeLayout btnPasteResult = ViewBindings.findChildViewById(rootView, id);
      if (btnPasteResult == null) {
        break missingId;
      }

      id = R.id.btnPro;
      TextView btnPro = ViewBindings.findChildViewById(rootView, id);
      if (btnPro == null) {
        break missingId;
      }

      id = R.id.btnRespectful;
      RelativeLayout btnRespectful = ViewBindings.findChildViewById(rootView, id);
      if (btnRespectful == null) {
        break missingId;
      }

      id = R.id.btnShorten;
      TextView btnShorten = ViewBindings.findChildViewById(rootView, id);
      if (btnShorten == null) {
        break missingId;
      }

      id = R.id.btnSummarize;
      TextView btnSummarize = ViewBindings.findChildViewById(rootView, id);
      if (btnSummarize == null) {
        break missingId;
      }

      id = R.id.button_back_to_keyboard;
      Button buttonBackToKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (buttonBackToKeyboard == null) {
        break missingId;
      }

      id = R.id.containerApiOperations;
      LinearLayout containerApiOperations = ViewBindings.findChildViewById(rootView, id);
      if (containerApiOperations == null) {
        break missingId;
      }

      id = R.id.containerApiResponse;
      RelativeLayout containerApiResponse = ViewBindings.findChildViewById(rootView, id);
      if (containerApiResponse == null) {
        break missingId;
      }

      id = R.id.containerExpand;
      LinearLayout containerExpand = ViewBindings.findChildViewById(rootView, id);
      if (containerExpand == null) {
        break missingId;
      }

      id = R.id.containerExpandOptions;
      RelativeLayout containerExpandOptions = ViewBindings.findChildViewById(rootView, id);
      if (containerExpandOptions == null) {
        break missingId;
      }

      id = R.id.containerFirstRow;
      ConstraintLayout containerFirstRow = ViewBindings.findChildViewById(rootView, id);
      if (containerFirstRow == null) {
        break missingId;
      }

      id = R.id.containerGrammar;
      LinearLayout containerGrammar = ViewBindings.findChildViewById(rootView, id);
      if (containerGrammar == null) {
        break missingId;
      }

      id = R.id.containerModificationLevels;
      LinearLayout containerModificationLevels = ViewBindings.findChildViewById(rootView, id);
      if (containerModificationLevels == null) {
        break missingId;
      }

      id = R.id.containerParaphraseOptions;
      RelativeLayout containerParaphraseOptions = ViewBindings.findChildViewById(rootView, id);
      if (containerParaphraseOptions == null) {
        break missingId;
      }

      id = R.id.containerParaphrasing;
      LinearLayout containerParaphrasing = ViewBindings.findChildViewById(rootView, id);
      if (containerParaphrasing == null) {
        break missingId;
      }

      id = R.id.containerShorten;
      LinearLayout containerShorten = ViewBindings.findChildViewById(rootView, id);
      if (containerShorten == null) {
        break missingId;
      }

      id = R.id.containerSummarize;
      LinearLayout containerSummarize = ViewBindings.findChildViewById(rootView, id);
      if (containerSummarize == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imgPlus;
      ImageView imgPlus = ViewBindings.findChildViewById(rootView, id);
      if (imgPlus == null) {
        break missingId;
      }

      id = R.id.inputText;
      TextView inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      // The keyboard container and keyboard view go through the same check as the rest. A layout
      // lacking either one fails here and never reaches the later lookups.
      id = R.id.keyboard_container;
      LinearLayout keyboardContainer = ViewBindings.findChildViewById(rootView, id);
      if (keyboardContainer == null) {
        break missingId;
      }

      id = R.id.keyboard_view;
      KeyboardView keyboardView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardView == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // The root is taken by cast rather than by lookup because findChildViewById searches only
      // beneath rootView, so an ID on the root itself would never be found. A root that is not a
      // LinearLayout throws ClassCastException here, after every earlier lookup has already
      // succeeded.
      LinearLayout mainLayout = (LinearLayout) rootView;

      // The lookup sequence resumes after the root cast. The remaining IDs follow the same
      // pattern: set id, look up, then null-check.
      id = R.id.parentLinearLayout;
      ConstraintLayout parentLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLinearLayout == null) {
        break missingId;
      }

      id = R.id.pasteResult;
      Button pasteResult = ViewBindings.findChildViewById(rootView, id);
      if (pasteResult == null) {
        break missingId;
      }

      id = R.id.proChecksRemaining;
      LinearLayout proChecksRemaining = ViewBindings.findChildViewById(rootView, id);
      if (proChecksRemaining == null) {
        break missingId;
      }

      id = R.id.tvApiResponse;
      TextView tvApiResponse = ViewBindings.findChildViewById(rootView, id);
      if (tvApiResponse == null) {
        break missingId;
      }

      id = R.id.tvCasual;
      TextView tvCasual = ViewBindings.findChildViewById(rootView, id);
      if (tvCasual == null) {
        break missingId;
      }

      id = R.id.tvChecksLeft;
      TextView tvChecksLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvChecksLeft == null) {
        break missingId;
      }

      id = R.id.tvContinueBtn;
      TextView tvContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueBtn == null) {
        break missingId;
      }

      id = R.id.tvEncouraging;
      TextView tvEncouraging = ViewBindings.findChildViewById(rootView, id);
      if (tvEncouraging == null) {
        break missingId;
      }

      id = R.id.tvExpandShort;
      TextView tvExpandShort = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandShort == null) {
        break missingId;
      }

      id = R.id.tvExtreme;
      TextView tvExtreme = ViewBindings.findChildViewById(rootView, id);
      if (tvExtreme == null) {
        break missingId;
      }

      id = R.id.tvFormal;
      TextView tvFormal = ViewBindings.findChildViewById(rootView, id);
      if (tvFormal == null) {
        break missingId;
      }

      id = R.id.tvFormal2;
      TextView tvFormal2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFormal2 == null) {
        break missingId;
      }

      id = R.id.tvFriendly;
      TextView tvFriendly = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendly == null) {
        break missingId;
      }

      id = R.id.tvInformal;
      TextView tvInformal = ViewBindings.findChildViewById(rootView, id);
      if (tvInformal == null) {
        break missingId;
      }

      id = R.id.tvInformal2;
      TextView tvInformal2 = ViewBindings.findChildViewById(rootView, id);
      if (tvInformal2 == null) {
        break missingId;
      }

      id = R.id.tvMinimal;
      TextView tvMinimal = ViewBindings.findChildViewById(rootView, id);
      if (tvMinimal == null) {
        break missingId;
      }

      id = R.id.tvModerate;
      TextView tvModerate = ViewBindings.findChildViewById(rootView, id);
      if (tvModerate == null) {
        break missingId;
      }

      id = R.id.tvModificationLevel;
      TextView tvModificationLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvModificationLevel == null) {
        break missingId;
      }

      id = R.id.tvModificationTone;
      TextView tvModificationTone = ViewBindings.findChildViewById(rootView, id);
      if (tvModificationTone == null) {
        break missingId;
      }

      id = R.id.tvNeutral;
      TextView tvNeutral = ViewBindings.findChildViewById(rootView, id);
      if (tvNeutral == null) {
        break missingId;
      }

      id = R.id.tvParaphrase;
      TextView tvParaphrase = ViewBindings.findChildViewById(rootView, id);
      if (tvParaphrase == null) {
        break missingId;
      }

      id = R.id.tvRespectful;
      TextView tvRespectful = ViewBindings.findChildViewById(rootView, id);
      if (tvRespectful == null) {
        break missingId;
      }

      id = R.id.tvWritingTone;
      TextView tvWritingTone = ViewBindings.findChildViewById(rootView, id);
      if (tvWritingTone == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The arguments follow the constructor's parameter
      // order, with rootView cast again for the root field, so rootView and mainLayout end up as
      // the same object.
      return new KeyboardThemeDefaultBinding((LinearLayout) rootView, apiResponseContainer,
          apiResponseText, appLogo, backToKeyboard, bottomContainer, btnCasual, btnEncouraging,
          btnExpand, btnExpandShorten, btnExtreme, btnFormal, btnFormal2, btnFriendly, btnGrammar,
          btnInformal, btnInformal2, btnMinimal, btnModerate, btnNeutral, btnParaphrase,
          btnParaphrasing, btnPasteResult, btnPro, btnRespectful, btnShorten, btnSummarize,
          buttonBackToKeyboard, containerApiOperations, containerApiResponse, containerExpand,
          containerExpandOptions, containerFirstRow, containerGrammar, containerModificationLevels,
          containerParaphraseOptions, containerParaphrasing, containerShorten, containerSummarize,
          imageView, imgPlus, inputText, keyboardContainer, keyboardView, linearLayout, mainLayout,
          parentLinearLayout, pasteResult, proChecksRemaining, tvApiResponse, tvCasual,
          tvChecksLeft, tvContinueBtn, tvEncouraging, tvExpandShort, tvExtreme, tvFormal, tvFormal2,
          tvFriendly, tvInformal, tvInformal2, tvMinimal, tvModerate, tvModificationLevel,
          tvModificationTone, tvNeutral, tvParaphrase, tvRespectful, tvWritingTone);
    }
    // Reached only through a break, when id holds the first ID whose lookup returned null.
    // getResourceName turns it into the full resource name in the form package:type/entry, so the
    // message identifies the view by its layout name rather than by a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException whose message is the fixed prefix followed by that name;
    // for a missing btnCasual the text ends in id/btnCasual after the package prefix. Callers see
    // the failure at bind time, not later when a field would be null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
