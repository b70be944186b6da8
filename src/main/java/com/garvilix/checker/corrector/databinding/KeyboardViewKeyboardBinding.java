/*
 * Binds the views of the keyboard_view_keyboard layout to typed, final fields so keyboard code can
 * reach each view without repeated lookups. Callers either inflate the layout through one of the
 * two inflate methods or pass an already inflated tree to bind, and both paths end in bind. bind
 * looks up every listed id under the root in a fixed order. If all lookups succeed, the private
 * constructor stores the views and the root, and getRoot returns that root. If any lookup fails,
 * bind stops at the first absent id and throws a NullPointerException naming that id's resource
 * name, so a binding object never exists with a missing view.
 */
package com.garvilix.checker.corrector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvilix.checker.corrector.R;
import com.garvilix.checker.corrector.keyboard.MyKeyboardView;
import com.garvilix.checker.corrector.keyboard.utils.MyRecyclerView;

/**
 * Implements ViewBinding so getRoot can hand the root back to any code that accepts a ViewBinding.
 * Instances are immutable: every field is final and set once in the private constructor, so a
 * binding refers to one inflated tree for its whole life. Inflating again yields a new binding
 * rather than refreshing this one.
 */
public final class KeyboardViewKeyboardBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot. bind casts it to
   * ConstraintLayout, so a layout whose root is any other type cannot be bound.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below holds the view found under the root for the id named in bind, and
   * callers read these fields directly. The declared type must match the view's class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView aiGrammarIcon;

  @NonNull
  public final RelativeLayout apiResponseTextContainer;

  @NonNull
  public final LinearLayout appIconButton;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final ImageView backToKeyboard;

  @NonNull
  public final RelativeLayout btnCasual;

  @NonNull
  public final RelativeLayout btnEncouraging;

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
  public final LinearLayout emojiCategoriesStrip;

  @NonNull
  public final RelativeLayout emojiContentHolder;

  @NonNull
  public final ImageButton emojiPaletteBackspace;

  @NonNull
  public final RelativeLayout emojiPaletteBottomBar;

  @NonNull
  public final ImageView emojiPaletteClose;

  @NonNull
  public final RelativeLayout emojiPaletteHolder;

  @NonNull
  public final TextView emojiPaletteLabel;

  @NonNull
  public final TextView emojiPaletteModeChange;

  @NonNull
  public final RelativeLayout emojiPaletteTopBar;

  /**
   * Typed as MyRecyclerView, so the layout must declare that class or a subclass at emojis_list.
   * Any other class there fails the assignment in bind.
   */
  @NonNull
  public final MyRecyclerView emojisList;

  @NonNull
  public final ImageView expandIcon;

  @NonNull
  public final ImageView imgPlus;

  /**
   * Not found as a child of the root: bind assigns the root itself here, so keyboardHolder,
   * rootView and getRoot() all refer to the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout keyboardHolder;

  /**
   * Stored with its own type rather than as a plain View, so callers reach MyKeyboardView members
   * without casting. The assignment in bind enforces that type.
   */
  @NonNull
  public final MyKeyboardView keyboardView;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final ImageView paraphraseIcon;

  @NonNull
  public final ConstraintLayout parentLinearLayout;

  @NonNull
  public final LinearLayout proChecksRemaining;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final ImageView shortenIcon;

  @NonNull
  public final ImageView summarizeIcon;

  @NonNull
  public final ConstraintLayout toolbarHolder;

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

  /**
   * Private, so the only way to obtain a binding is through bind, which calls this only after
   * every lookup has returned a non-null view. The parameter order must match the argument list at
   * the end of bind exactly. Many neighbouring parameters share a type, for example btnFormal and
   * btnFormal2 are both RelativeLayout, so a swapped pair would still compile but bind each field
   * to the other's view.
   */
  private KeyboardViewKeyboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView aiGrammarIcon, @NonNull RelativeLayout apiResponseTextContainer,
      @NonNull LinearLayout appIconButton, @NonNull ImageView appLogo,
      @NonNull ImageView backToKeyboard, @NonNull RelativeLayout btnCasual,
      @NonNull RelativeLayout btnEncouraging, @NonNull TextView btnExpand,
      @NonNull RelativeLayout btnExpandShorten, @NonNull RelativeLayout btnExtreme,
      @NonNull RelativeLayout btnFormal, @NonNull RelativeLayout btnFormal2,
      @NonNull RelativeLayout btnFriendly, @NonNull TextView btnGrammar,
      @NonNull RelativeLayout btnInformal, @NonNull RelativeLayout btnInformal2,
      @NonNull RelativeLayout btnMinimal, @NonNull RelativeLayout btnModerate,
      @NonNull RelativeLayout btnNeutral, @NonNull RelativeLayout btnParaphrase,
      @NonNull TextView btnParaphrasing, @NonNull RelativeLayout btnPasteResult,
      @NonNull TextView btnPro, @NonNull RelativeLayout btnRespectful, @NonNull TextView btnShorten,
      @NonNull TextView btnSummarize, @NonNull LinearLayout containerApiOperations,
      @NonNull RelativeLayout containerApiResponse, @NonNull LinearLayout containerExpand,
      @NonNull RelativeLayout containerExpandOptions,
      @NonNull ConstraintLayout containerFirstRow, @NonNull LinearLayout containerGrammar,
      @NonNull LinearLayout containerModificationLevels,
      @NonNull RelativeLayout containerParaphraseOptions,
      @NonNull LinearLayout containerParaphrasing, @NonNull LinearLayout containerShorten,
      @NonNull LinearLayout containerSummarize, @NonNull LinearLayout emojiCategoriesStrip,
      @NonNull RelativeLayout emojiContentHolder, @NonNull ImageButton emojiPaletteBackspace,
      @NonNull RelativeLayout emojiPaletteBottomBar, @NonNull ImageView emojiPaletteClose,
      @NonNull RelativeLayout emojiPaletteHolder, @NonNull TextView emojiPaletteLabel,
      @NonNull TextView emojiPaletteModeChange, @NonNull RelativeLayout emojiPaletteTopBar,
      @NonNull MyRecyclerView emojisList, @NonNull ImageView expandIcon,
      @NonNull ImageView imgPlus, @NonNull ConstraintLayout keyboardHolder,
      @NonNull MyKeyboardView keyboardView, @NonNull ProgressBar loadingProgress,
      @NonNull ImageView paraphraseIcon, @NonNull ConstraintLayout parentLinearLayout,
      @NonNull LinearLayout proChecksRemaining, @NonNull HorizontalScrollView scrollView,
      @NonNull ImageView shortenIcon, @NonNull ImageView summarizeIcon,
      @NonNull ConstraintLayout toolbarHolder, @NonNull TextView tvApiResponse,
      @NonNull TextView tvCasual, @NonNull TextView tvChecksLeft, @NonNull TextView tvContinueBtn,
      @NonNull TextView tvEncouraging, @NonNull TextView tvExpandShort, @NonNull TextView tvExtreme,
      @NonNull TextView tvFormal, @NonNull TextView tvFormal2, @NonNull TextView tvFriendly,
      @NonNull TextView tvInformal, @NonNull TextView tvInformal2, @NonNull TextView tvMinimal,
      @NonNull TextView tvModerate, @NonNull TextView tvModificationLevel,
      @NonNull TextView tvModificationTone, @NonNull TextView tvNeutral,
      @NonNull TextView tvParaphrase, @NonNull TextView tvRespectful, @NonNull TextView tvWritingTone) {
    // Plain reference copies; no view is inspected or changed here, so constructing a binding has
    // no effect on the layout.
    this.rootView = rootView;
    this.aiGrammarIcon = aiGrammarIcon;
    this.apiResponseTextContainer = apiResponseTextContainer;
    this.appIconButton = appIconButton;
    this.appLogo = appLogo;
    this.backToKeyboard = backToKeyboard;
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
    this.emojiCategoriesStrip = emojiCategoriesStrip;
    this.emojiContentHolder = emojiContentHolder;
    this.emojiPaletteBackspace = emojiPaletteBackspace;
    this.emojiPaletteBottomBar = emojiPaletteBottomBar;
    this.emojiPaletteClose = emojiPaletteClose;
    this.emojiPaletteHolder = emojiPaletteHolder;
    this.emojiPaletteLabel = emojiPaletteLabel;
    this.emojiPaletteModeChange = emojiPaletteModeChange;
    this.emojiPaletteTopBar = emojiPaletteTopBar;
    this.emojisList = emojisList;
    this.expandIcon = expandIcon;
    this.imgPlus = imgPlus;
    this.keyboardHolder = keyboardHolder;
    this.keyboardView = keyboardView;
    this.loadingProgress = loadingProgress;
    this.paraphraseIcon = paraphraseIcon;
    this.parentLinearLayout = parentLinearLayout;
    this.proChecksRemaining = proChecksRemaining;
    this.scrollView = scrollView;
    this.shortenIcon = shortenIcon;
    this.summarizeIcon = summarizeIcon;
    this.toolbarHolder = toolbarHolder;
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
   * Returns the same object that bind received and keyboardHolder holds. The narrower
   * ConstraintLayout return type is allowed because ViewBinding declares getRoot as returning
   * View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent. No layout params are derived from a container and the
   * root is left unattached, so the caller must add getRoot() to a hierarchy itself if it needs
   * one.
   */
  @NonNull
  public static KeyboardViewKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent, the inflater uses it to build layout params for the root, and attachToParent
   * decides only whether the root is then added. When attachToParent is true, parent must be
   * non-null, because parent.addView is called directly and a null parent throws there.
   */
  @NonNull
  public static KeyboardViewKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root. With true,
    // LayoutInflater would return parent instead, and bind would search and cast the wrong view;
    // adding is handled separately below.
    View root = inflater.inflate(R.layout.keyboard_view_keyboard, parent, false);
    // The root is added to parent before bind runs. If bind then throws for a missing id, the root
    // stays attached to parent even though no binding is returned.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so the lookup and error rules in bind apply to freshly
    // inflated views too.
    return bind(root);
  }

  /**
   * Accepts any already inflated tree whose root is a ConstraintLayout and whose descendants
   * include every id listed below. Lookups run top to bottom, and each result is checked for null
   * before the next. The first null leaves the labeled block, skipping all later lookups and the
   * constructor. Example: if btnCasual is absent, the lookups for aiGrammarIcon through
   * backToKeyboard succeed, id holds R.id.btnCasual, and the exception names that id.
   */
  @NonNull
  public static KeyboardViewKeyboardBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception below.
    int id;
    // missingId here is a block label, not a variable. break missingId jumps to the code after
    // this block, which runs only when a lookup failed, because the success path returns from
    // inside the block.
    missingId: {
      // id is overwritten before each lookup, so at any break it holds exactly the id whose lookup
      // returned null, never an earlier one that succeeded.
      id = R.id.aiGrammarIcon;
      // ViewBindings.findChildViewById searches the root's descendants but not the root itself.
      // Its generic result is cast to ImageView on assignment, so a view with this id but of
      // another class throws ClassCastException here rather than producing null.
      ImageView aiGrammarIcon = ViewBindings.findChildViewById(rootView, id);
      if (aiGrammarIcon == null) {
        break missingId;
      }

      id = R.id.apiResponseTextContainer;
      RelativeLayout apiResponseTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (apiResponseTextContainer == null) {
        break missingId;
      }

      id = R.id.appIconButton;
      LinearLayout appIconButton = ViewBindings.findChildViewById(rootView, id);
      if (appIconButton == null) {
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

      // Found by id as a nested ConstraintLayout. keyboardHolder shares the type but is the root
      // itself, so the two come from different places.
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

      // The id is spelled with underscores while the field is emojiCategoriesStrip; the same holds
      // for the other emoji_palette ids, emojis_list, keyboard_view and toolbar_holder. Renaming
      // an id in the layout requires changing the matching R.id reference here, while the public
      // field name can stay, so callers are unaffected.
      id = R.id.emoji_categories_strip;
      LinearLayout emojiCategoriesStrip = ViewBindings.findChildViewById(rootView, id);
      if (emojiCategoriesStrip == null) {
        break missingId;
      }

      id = R.id.emojiContentHolder;
      RelativeLayout emojiContentHolder = ViewBindings.findChildViewById(rootView, id);
      if (emojiContentHolder == null) {
        break missingId;
      }

      id = R.id.emoji_palette_backspace;
      ImageButton emojiPaletteBackspace = ViewBindings.findChildViewById(rootView, id);
      if (emojiPaletteBackspace == null) {
        break missingId;
      }

      id = R.id.emoji_palette_bottom_bar;
      RelativeLayout emojiPaletteBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (emojiPaletteBottomBar == null) {
        break missingId;
      }

      id = R.id.emojiPaletteClose;
      ImageView emojiPaletteClose = ViewBindings.findChildViewById(rootView, id);
      if (emojiPaletteClose == null) {
        break missingId;
      }

      id = R.id.emojiPaletteHolder;
      RelativeLayout emojiPaletteHolder = ViewBindings.findChildViewById(rootView, id);
      if (emojiPaletteHolder == null) {
        break missingId;
      }

      id = R.id.emoji_palette_label;
      TextView emojiPaletteLabel = ViewBindings.findChildViewById(rootView, id);
      if (emojiPaletteLabel == null) {
        break missingId;
      }

      id = R.id.emoji_palette_mode_change;
      TextView emojiPaletteModeChange = ViewBindings.findChildViewById(rootView, id);
      if (emojiPaletteModeChange == null) {
        break missingId;
      }

      id = R.id.emojiPaletteTopBar;
      RelativeLayout emojiPaletteTopBar = ViewBindings.findChildViewById(rootView, id);
      if (emojiPaletteTopBar == null) {
        break missingId;
      }

      id = R.id.emojis_list;
      MyRecyclerView emojisList = ViewBindings.findChildViewById(rootView, id);
      if (emojisList == null) {
        break missingId;
      }

      id = R.id.expandIcon;
      ImageView expandIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandIcon == null) {
        break missingId;
      }

      id = R.id.imgPlus;
      ImageView imgPlus = ViewBindings.findChildViewById(rootView, id);
      if (imgPlus == null) {
        break missingId;
      }

      // No id lookup here: the root is cast directly and stored as keyboardHolder, since
      // findChildViewById skips the root. The cast throws ClassCastException if the root is not a
      // ConstraintLayout. Because the cast comes after the lookups above, a tree missing any
      // earlier id fails with the missing-id exception first.
      ConstraintLayout keyboardHolder = (ConstraintLayout) rootView;

      // The layout must declare MyKeyboardView or a subclass at keyboard_view, or the assignment
      // throws ClassCastException.
      id = R.id.keyboard_view;
      MyKeyboardView keyboardView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardView == null) {
        break missingId;
      }

      id = R.id.loadingProgress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.paraphraseIcon;
      ImageView paraphraseIcon = ViewBindings.findChildViewById(rootView, id);
      if (paraphraseIcon == null) {
        break missingId;
      }

      id = R.id.parentLinearLayout;
      ConstraintLayout parentLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLinearLayout == null) {
        break missingId;
      }

      id = R.id.proChecksRemaining;
      LinearLayout proChecksRemaining = ViewBindings.findChildViewById(rootView, id);
      if (proChecksRemaining == null) {
        break missingId;
      }

      id = R.id.scrollView;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shortenIcon;
      ImageView shortenIcon = ViewBindings.findChildViewById(rootView, id);
      if (shortenIcon == null) {
        break missingId;
      }

      id = R.id.summarizeIcon;
      ImageView summarizeIcon = ViewBindings.findChildViewById(rootView, id);
      if (summarizeIcon == null) {
        break missingId;
      }

      id = R.id.toolbar_holder;
      ConstraintLayout toolbarHolder = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHolder == null) {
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

      // Last lookup. Only after it succeeds does control reach the return below, so a binding
      // returned from bind always has every field non-null.
      id = R.id.tvWritingTone;
      TextView tvWritingTone = ViewBindings.findChildViewById(rootView, id);
      if (tvWritingTone == null) {
        break missingId;
      }

      // The argument list mirrors the constructor's parameter order and is the only place the
      // local views meet their fields. keyboardHolder is passed alongside rootView, and both are
      // the same object; rootView is cast again here rather than reusing the local keyboardHolder.
      return new KeyboardViewKeyboardBinding((ConstraintLayout) rootView, aiGrammarIcon,
          apiResponseTextContainer, appIconButton, appLogo, backToKeyboard, btnCasual,
          btnEncouraging, btnExpand, btnExpandShorten, btnExtreme, btnFormal, btnFormal2,
          btnFriendly, btnGrammar, btnInformal, btnInformal2, btnMinimal, btnModerate, btnNeutral,
          btnParaphrase, btnParaphrasing, btnPasteResult, btnPro, btnRespectful, btnShorten,
          btnSummarize, containerApiOperations, containerApiResponse, containerExpand,
          containerExpandOptions, containerFirstRow, containerGrammar, containerModificationLevels,
          containerParaphraseOptions, containerParaphrasing, containerShorten, containerSummarize,
          emojiCategoriesStrip, emojiContentHolder, emojiPaletteBackspace, emojiPaletteBottomBar,
          emojiPaletteClose, emojiPaletteHolder, emojiPaletteLabel, emojiPaletteModeChange,
          emojiPaletteTopBar, emojisList, expandIcon, imgPlus, keyboardHolder, keyboardView,
          loadingProgress, paraphraseIcon, parentLinearLayout, proChecksRemaining, scrollView,
          shortenIcon, summarizeIcon, toolbarHolder, tvApiResponse, tvCasual, tvChecksLeft,
          tvContinueBtn, tvEncouraging, tvExpandShort, tvExtreme, tvFormal, tvFormal2, tvFriendly,
          tvInformal, tvInformal2, tvMinimal, tvModerate, tvModificationLevel, tvModificationTone,
          tvNeutral, tvParaphrase, tvRespectful, tvWritingTone);
    }
    // Reached only through a break, so id is the failed lookup's id. getResourceName returns the
    // full package:type/entry name, which makes the message point at the layout entry rather than
    // a bare integer. If id were unknown to the resources, getResourceName would throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown type is NullPointerException, so callers that want to handle a layout missing a
    // view must catch that type, not an inflation exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
