/*
 * Gives typed references to the views of the keyboard_view_keyboard layout, so callers reach each
 * child through a field instead of repeated findViewById calls. A caller gets an instance from
 * inflate, which inflates the layout and passes its root to bind, or from bind directly when the
 * tree is already inflated. bind looks up each required id under the root, casts the root itself
 * to ConstraintLayout, and passes the results to the constructor, which only stores them in public
 * final fields. If a lookup returns null, bind stops at that id and throws NullPointerException
 * naming its resource, so bind never returns an object with an empty field.
 */
package app.keyboard.ui;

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
import androidx.viewbinding.ViewBindings;

import com.example.newkeyboardapi.utils.MyRecyclerView;
import com.dranofen.checker.corrector.MyKeyboardView;
import com.garvilix.checker.corrector.R;

/**
 * Final, so it cannot be subclassed. Each instance is tied to one view tree: the fields are final
 * and keep pointing at the same views for the life of the object, so rebinding to a freshly
 * inflated layout needs a new instance from inflate or bind.
 */
public final class KeyboardViewBinding {
  /**
   * Top view of the bound tree, and the value getRoot returns. When built by bind it is the same
   * ConstraintLayout object as rootLayout, because bind passes its cast root in both positions.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView aiChatCog;

  @NonNull
  public final ImageView aiEmojiCog;

  @NonNull
  public final ImageView aiGrammarIcon;

  @NonNull
  public final ImageView aiMagicCog;

  @NonNull
  public final RelativeLayout apiResponseTextContainer;

  @NonNull
  public final LinearLayout appIconButton;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final ImageView backToKeyboard;

  /**
   * Declared as RelativeLayout. Some btn fields are RelativeLayout and others, such as btnExpand,
   * btnGrammar, btnPro and btnSummarize, are TextView. The widget methods a caller can use depend
   * on the declared type of each field, not on the btn prefix.
   */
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

  /**
   * Bound from R.id.btnFormal2, an id separate from R.id.btnFormal. A view carries one id, so the
   * two fields always name different views, and changing one does not touch the other.
   */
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

  /**
   * btnParaphrase is a RelativeLayout found under R.id.btnParaphrase, while btnParaphrasing below
   * is a TextView found under R.id.btnParaphrasing. The ids differ, so the two fields refer to
   * different views even though their names are close.
   */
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
   * Looked up in bind under the snake-case id R.id.clipboard_clear, while the field is camel case.
   * Ids in this layout mix both styles, so the field name does not tell the exact id spelling. The
   * lookup in bind is the place to check it.
   */
  @NonNull
  public final ImageView clipboardClear;

  @NonNull
  public final RelativeLayout clipboardContentHolder;

  /**
   * Comes from R.id.clipboard_content_placeholder_1. Its companion clipboardContentPlaceholder2
   * comes from a separate id, so the two TextViews are different views.
   */
  @NonNull
  public final TextView clipboardContentPlaceholder1;

  @NonNull
  public final TextView clipboardContentPlaceholder2;

  @NonNull
  public final ImageView clipboardManagerClose;

  @NonNull
  public final RelativeLayout clipboardManagerHolder;

  @NonNull
  public final TextView clipboardManagerLabel;

  @NonNull
  public final ImageView clipboardManagerManage;

  @NonNull
  public final RelativeLayout clipboardManagerTopBar;

  @NonNull
  public final LinearLayout containerApiOperations;

  @NonNull
  public final RelativeLayout containerApiResponse;

  @NonNull
  public final LinearLayout containerExpand;

  @NonNull
  public final RelativeLayout containerExpandOptions;

  /**
   * Declared as ConstraintLayout. bind casts the view found under R.id.containerFirstRow to that
   * type, so replacing it in the layout with another container class makes bind throw
   * ClassCastException.
   */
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

  /**
   * The only ImageButton in the binding. Its id, R.id.emoji_palette_backspace, must resolve to an
   * ImageButton or a subclass, or the cast in bind fails.
   */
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
   * Typed as MyRecyclerView, not as a platform class. The view under R.id.emojis_list must be that
   * class or a subclass for bind to succeed.
   */
  @NonNull
  public final MyRecyclerView emojisList;

  @NonNull
  public final ImageView expandIcon;

  @NonNull
  public final ImageView icClipboardCog;

  @NonNull
  public final ImageView icMicCog;

  @NonNull
  public final ImageView imgPlus;

  /**
   * Not found by id. bind fills it by casting the root passed in, so it is the same object as
   * rootView, not a separate child.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Bound from the snake-case id R.id.keyboard_view and typed as MyKeyboardView. A view of another
   * class under that id fails the cast in bind.
   */
  @NonNull
  public final MyKeyboardView keyboardView;

  @NonNull
  public final ImageView languageCon;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * The only ProgressBar in the binding, found under R.id.loadingProgress.
   */
  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final ImageView paraphraseIcon;

  /**
   * Declared as ConstraintLayout despite its name. bind casts the view under
   * R.id.parentLinearLayout to ConstraintLayout, so the layout must use that class or a subclass
   * for this id.
   */
  @NonNull
  public final ConstraintLayout parentLinearLayout;

  @NonNull
  public final ImageView pinnedClipboardItems;

  @NonNull
  public final LinearLayout proChecksRemaining;

  /**
   * The only HorizontalScrollView in the binding, found under R.id.scrollView.
   */
  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final ImageView settingsCog;

  @NonNull
  public final ImageView shortenIcon;

  @NonNull
  public final ImageView summarizeIcon;

  /**
   * A ConstraintLayout found under R.id.toolbar_holder. It is a child found by id, so it is a
   * different view from rootView and rootLayout.
   */
  @NonNull
  public final ConstraintLayout toolbarHolder;

  @NonNull
  public final ImageView topClipboardDivider;

  @NonNull
  public final ImageView topKeyboardDivider;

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

  /**
   * Last field in the lookup order of bind. A missing R.id.tvWritingTone is reported only when
   * every earlier id was found.
   */
  @NonNull
  public final TextView tvWritingTone;

  public KeyboardViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView aiChatCog,
      @NonNull ImageView aiEmojiCog, @NonNull ImageView aiGrammarIcon,
      @NonNull ImageView aiMagicCog, @NonNull RelativeLayout apiResponseTextContainer,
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
      @NonNull TextView btnSummarize, @NonNull ImageView clipboardClear,
      @NonNull RelativeLayout clipboardContentHolder,
      @NonNull TextView clipboardContentPlaceholder1,
      @NonNull TextView clipboardContentPlaceholder2, @NonNull ImageView clipboardManagerClose,
      @NonNull RelativeLayout clipboardManagerHolder, @NonNull TextView clipboardManagerLabel,
      @NonNull ImageView clipboardManagerManage,
      @NonNull RelativeLayout clipboardManagerTopBar,
      @NonNull LinearLayout containerApiOperations,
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
      @NonNull ImageView icClipboardCog, @NonNull ImageView icMicCog, @NonNull ImageView imgPlus,
      @NonNull ConstraintLayout rootLayout, @NonNull MyKeyboardView keyboardView,
      @NonNull ImageView languageCon, @NonNull LinearLayout linearLayout,
      @NonNull ProgressBar loadingProgress, @NonNull ImageView paraphraseIcon,
      @NonNull ConstraintLayout parentLinearLayout, @NonNull ImageView pinnedClipboardItems,
      @NonNull LinearLayout proChecksRemaining, @NonNull HorizontalScrollView scrollView,
      @NonNull ImageView settingsCog, @NonNull ImageView shortenIcon,
      @NonNull ImageView summarizeIcon, @NonNull ConstraintLayout toolbarHolder,
      @NonNull ImageView topClipboardDivider, @NonNull ImageView topKeyboardDivider,
      @NonNull TextView tvApiResponse, @NonNull TextView tvCasual, @NonNull TextView tvChecksLeft,
      @NonNull TextView tvContinueBtn, @NonNull TextView tvEncouraging,
      @NonNull TextView tvExpandShort, @NonNull TextView tvExtreme, @NonNull TextView tvFormal,
      @NonNull TextView tvFormal2, @NonNull TextView tvFriendly, @NonNull TextView tvInformal,
      @NonNull TextView tvInformal2, @NonNull TextView tvMinimal, @NonNull TextView tvModerate,
      @NonNull TextView tvModificationLevel, @NonNull TextView tvModificationTone,
      @NonNull TextView tvNeutral, @NonNull TextView tvParaphrase, @NonNull TextView tvRespectful,
      @NonNull TextView tvWritingTone) {
    // Set from the first parameter. bind passes its cast root there, so for objects built by bind,
    // getRoot returns the same view as rootLayout.
    this.rootView = rootView;
    this.aiChatCog = aiChatCog;
    this.aiEmojiCog = aiEmojiCog;
    this.aiGrammarIcon = aiGrammarIcon;
    this.aiMagicCog = aiMagicCog;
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
    this.clipboardClear = clipboardClear;
    this.clipboardContentHolder = clipboardContentHolder;
    this.clipboardContentPlaceholder1 = clipboardContentPlaceholder1;
    this.clipboardContentPlaceholder2 = clipboardContentPlaceholder2;
    this.clipboardManagerClose = clipboardManagerClose;
    this.clipboardManagerHolder = clipboardManagerHolder;
    this.clipboardManagerLabel = clipboardManagerLabel;
    this.clipboardManagerManage = clipboardManagerManage;
    this.clipboardManagerTopBar = clipboardManagerTopBar;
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
    this.icClipboardCog = icClipboardCog;
    this.icMicCog = icMicCog;
    this.imgPlus = imgPlus;
    // When the object comes from bind, this holds the same reference as rootView, since bind
    // supplies rootLayout both as the first argument and in this parameter's slot.
    this.rootLayout = rootLayout;
    this.keyboardView = keyboardView;
    this.languageCon = languageCon;
    this.linearLayout = linearLayout;
    this.loadingProgress = loadingProgress;
    this.paraphraseIcon = paraphraseIcon;
    this.parentLinearLayout = parentLinearLayout;
    this.pinnedClipboardItems = pinnedClipboardItems;
    this.proChecksRemaining = proChecksRemaining;
    this.scrollView = scrollView;
    this.settingsCog = settingsCog;
    this.shortenIcon = shortenIcon;
    this.summarizeIcon = summarizeIcon;
    this.toolbarHolder = toolbarHolder;
    this.topClipboardDivider = topClipboardDivider;
    this.topKeyboardDivider = topKeyboardDivider;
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
    // Last assignment. The fields are final, so after the constructor returns no code can point
    // them at other views.
    this.tvWritingTone = tvWritingTone;
  }

  /**
   * Returns the view from the first constructor argument. For an object from inflate this is the
   * inflated layout's top view, which the caller has to place in a window or container when
   * attachToParent was false.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. Without a parent, LayoutInflater cannot turn the
   * root's layout_ attributes into LayoutParams, so the root carries no params until the caller
   * adds it somewhere.
   */
  @NonNull
  public static KeyboardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.keyboard_view_keyboard and binds the result. Precondition: parent must be
   * non-null when attachToParent is true, because parent.addView is then called on it. When
   * attachToParent is false, parent may be null, and if present it only supplies LayoutParams.
   */
  @NonNull
  public static KeyboardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching is asked for. With true, LayoutInflater
    // would return parent instead of the layout's own root, and bind would then search the wrong
    // tree. With false, parent still lets the inflater build LayoutParams for the root.
    View root = inflater.inflate(R.layout.keyboard_view_keyboard, parent, false);
    if (attachToParent) {
      // Attached after inflation, so the LayoutParams the inflater built from parent are kept when
      // the root is added.
      parent.addView(root);
    }
    // bind runs after any attaching. If a required id is missing, the NullPointerException from
    // bind is thrown while the root is already a child of parent.
    return bind(root);
  }

  /**
   * Builds a binding from a tree that is already inflated. rootView must be a ConstraintLayout and
   * must contain a view of the expected class for each required id. A missing id throws
   * NullPointerException, and a view of the wrong class throws ClassCastException at its lookup.
   */
  @NonNull
  public static KeyboardViewBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first missing one ends the search.
    int id;
    // id is declared before this labeled block so that, after break missingId, the code below the
    // block still sees the last id tried and can name it in the exception.
    missingId: {
      // Lookups run in a fixed order, and the first null ends the block. If both R.id.aiChatCog
      // and R.id.btnCasual were missing, only aiChatCog would be reported, because its check runs
      // first.
      id = R.id.aiChatCog;
      // findChildViewById is generic, so the compiler inserts a cast to ImageView at this
      // assignment. A view that exists under this id but is not an ImageView throws
      // ClassCastException here instead of taking the null path.
      ImageView aiChatCog = ViewBindings.findChildViewById(rootView, id);
      if (aiChatCog == null) {
        break missingId;
      }

      id = R.id.aiEmojiCog;
      ImageView aiEmojiCog = ViewBindings.findChildViewById(rootView, id);
      if (aiEmojiCog == null) {
        break missingId;
      }

      id = R.id.aiGrammarIcon;
      ImageView aiGrammarIcon = ViewBindings.findChildViewById(rootView, id);
      if (aiGrammarIcon == null) {
        break missingId;
      }

      id = R.id.aiMagicCog;
      ImageView aiMagicCog = ViewBindings.findChildViewById(rootView, id);
      if (aiMagicCog == null) {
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

      // Found under R.id.btnExpandShorten as a RelativeLayout, separate from the TextView under
      // R.id.btnExpand looked up just before it.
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

      // From this lookup the ids switch to snake case for the clipboard views, while the locals
      // stay camel case. The R.id spelling has to be copied exactly, not worked out from the
      // variable name.
      id = R.id.clipboard_clear;
      ImageView clipboardClear = ViewBindings.findChildViewById(rootView, id);
      if (clipboardClear == null) {
        break missingId;
      }

      id = R.id.clipboard_content_holder;
      RelativeLayout clipboardContentHolder = ViewBindings.findChildViewById(rootView, id);
      if (clipboardContentHolder == null) {
        break missingId;
      }

      id = R.id.clipboard_content_placeholder_1;
      TextView clipboardContentPlaceholder1 = ViewBindings.findChildViewById(rootView, id);
      if (clipboardContentPlaceholder1 == null) {
        break missingId;
      }

      id = R.id.clipboard_content_placeholder_2;
      TextView clipboardContentPlaceholder2 = ViewBindings.findChildViewById(rootView, id);
      if (clipboardContentPlaceholder2 == null) {
        break missingId;
      }

      id = R.id.clipboard_manager_close;
      ImageView clipboardManagerClose = ViewBindings.findChildViewById(rootView, id);
      if (clipboardManagerClose == null) {
        break missingId;
      }

      id = R.id.clipboard_manager_holder;
      RelativeLayout clipboardManagerHolder = ViewBindings.findChildViewById(rootView, id);
      if (clipboardManagerHolder == null) {
        break missingId;
      }

      id = R.id.clipboard_manager_label;
      TextView clipboardManagerLabel = ViewBindings.findChildViewById(rootView, id);
      if (clipboardManagerLabel == null) {
        break missingId;
      }

      id = R.id.clipboard_manager_manage;
      ImageView clipboardManagerManage = ViewBindings.findChildViewById(rootView, id);
      if (clipboardManagerManage == null) {
        break missingId;
      }

      id = R.id.clipboard_manager_top_bar;
      RelativeLayout clipboardManagerTopBar = ViewBindings.findChildViewById(rootView, id);
      if (clipboardManagerTopBar == null) {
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

      // R.id.emoji_categories_strip is snake case while the next lookup, R.id.emojiContentHolder,
      // is camel case. Both styles sit side by side among the emoji ids.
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

      // The cast inserted here is to ImageButton, unlike the ImageView cast used for
      // emojiPaletteClose below.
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

      // The inserted cast here is to MyRecyclerView. A plain platform list view under
      // R.id.emojis_list would fail it, unless it is that class or a subclass.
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

      id = R.id.icClipboardCog;
      ImageView icClipboardCog = ViewBindings.findChildViewById(rootView, id);
      if (icClipboardCog == null) {
        break missingId;
      }

      id = R.id.icMicCog;
      ImageView icMicCog = ViewBindings.findChildViewById(rootView, id);
      if (icMicCog == null) {
        break missingId;
      }

      id = R.id.imgPlus;
      ImageView imgPlus = ViewBindings.findChildViewById(rootView, id);
      if (imgPlus == null) {
        break missingId;
      }

      // The root is not looked up by id but cast directly, so a root of another class throws
      // ClassCastException here. That can happen only after every earlier lookup has succeeded,
      // since any break skips this line. The same cast object later fills both rootView and
      // rootLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // Found under the snake-case id R.id.keyboard_view and cast to MyKeyboardView. A view of
      // another class under that id throws ClassCastException.
      id = R.id.keyboard_view;
      MyKeyboardView keyboardView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardView == null) {
        break missingId;
      }

      id = R.id.languageCon;
      ImageView languageCon = ViewBindings.findChildViewById(rootView, id);
      if (languageCon == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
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

      // The view under R.id.parentLinearLayout is cast to ConstraintLayout, matching the field's
      // declared type and not its name.
      id = R.id.parentLinearLayout;
      ConstraintLayout parentLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLinearLayout == null) {
        break missingId;
      }

      id = R.id.pinned_clipboard_items;
      ImageView pinnedClipboardItems = ViewBindings.findChildViewById(rootView, id);
      if (pinnedClipboardItems == null) {
        break missingId;
      }

      id = R.id.proChecksRemaining;
      LinearLayout proChecksRemaining = ViewBindings.findChildViewById(rootView, id);
      if (proChecksRemaining == null) {
        break missingId;
      }

      // Cast to HorizontalScrollView. This is the only lookup with that type.
      id = R.id.scrollView;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.settingsCog;
      ImageView settingsCog = ViewBindings.findChildViewById(rootView, id);
      if (settingsCog == null) {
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

      // Found under R.id.toolbar_holder and cast to ConstraintLayout. Like the other children it
      // is searched for under rootView, not taken from the root.
      id = R.id.toolbar_holder;
      ConstraintLayout toolbarHolder = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHolder == null) {
        break missingId;
      }

      id = R.id.top_clipboard_divider;
      ImageView topClipboardDivider = ViewBindings.findChildViewById(rootView, id);
      if (topClipboardDivider == null) {
        break missingId;
      }

      id = R.id.top_keyboard_divider;
      ImageView topKeyboardDivider = ViewBindings.findChildViewById(rootView, id);
      if (topKeyboardDivider == null) {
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

      // Last required id. Passing this check means every lookup succeeded, so none of the locals
      // handed to the constructor below is null.
      id = R.id.tvWritingTone;
      TextView tvWritingTone = ViewBindings.findChildViewById(rootView, id);
      if (tvWritingTone == null) {
        break missingId;
      }

      // Returns from inside the labeled block, so the code after the block runs only after a
      // break. rootLayout appears twice: as the first argument, which becomes rootView, and in the
      // rootLayout slot. The argument order must match the constructor's parameters exactly. Many
      // neighbors share a type, so swapping tvFormal and tvFormal2 would still compile but bind
      // each field to the other's view.
      return new KeyboardViewBinding(rootLayout, aiChatCog, aiEmojiCog,
          aiGrammarIcon, aiMagicCog, apiResponseTextContainer, appIconButton, appLogo,
          backToKeyboard, btnCasual, btnEncouraging, btnExpand, btnExpandShorten, btnExtreme,
          btnFormal, btnFormal2, btnFriendly, btnGrammar, btnInformal, btnInformal2, btnMinimal,
          btnModerate, btnNeutral, btnParaphrase, btnParaphrasing, btnPasteResult, btnPro,
          btnRespectful, btnShorten, btnSummarize, clipboardClear, clipboardContentHolder,
          clipboardContentPlaceholder1, clipboardContentPlaceholder2, clipboardManagerClose,
          clipboardManagerHolder, clipboardManagerLabel, clipboardManagerManage,
          clipboardManagerTopBar, containerApiOperations, containerApiResponse, containerExpand,
          containerExpandOptions, containerFirstRow, containerGrammar, containerModificationLevels,
          containerParaphraseOptions, containerParaphrasing, containerShorten, containerSummarize,
          emojiCategoriesStrip, emojiContentHolder, emojiPaletteBackspace, emojiPaletteBottomBar,
          emojiPaletteClose, emojiPaletteHolder, emojiPaletteLabel, emojiPaletteModeChange,
          emojiPaletteTopBar, emojisList, expandIcon, icClipboardCog, icMicCog, imgPlus,
          rootLayout, keyboardView, languageCon, linearLayout, loadingProgress, paraphraseIcon,
          parentLinearLayout, pinnedClipboardItems, proChecksRemaining, scrollView, settingsCog,
          shortenIcon, summarizeIcon, toolbarHolder, topClipboardDivider, topKeyboardDivider,
          tvApiResponse, tvCasual, tvChecksLeft, tvContinueBtn, tvEncouraging, tvExpandShort,
          tvExtreme, tvFormal, tvFormal2, tvFriendly, tvInformal, tvInformal2, tvMinimal,
          tvModerate, tvModificationLevel, tvModificationTone, tvNeutral, tvParaphrase,
          tvRespectful, tvWritingTone);
    }
    // Reached only through a break, with id holding the id whose lookup returned null.
    // getResourceName turns that integer into the resource's full name, so the message names the
    // view instead of giving a bare number. For example, a missing R.id.btnPro would be reported
    // by its name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers of bind and inflate never receive a half-filled
    // binding. The message is the fixed prefix followed by the resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
