/*
 * Gives typed access to the views of layout fragment_home under a LinearLayout root: the included
 * banner, eight Buttons, two TextViews, one EditText and one LinearLayout. Both inflate methods
 * end in bind, which checks the twelve ids in declaration order, wraps the banner in
 * BannerAdBinding, and stops at the first missing view. Only a fully resolved set reaches the
 * private constructor, so the public final fields are set once and never null.
 */
package com.garvilix.checker.corrector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvilix.checker.corrector.R;

/**
 * View-binding holder for fragment_home: every field is looked up once in bind and is never null
 * afterwards.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The included banner layout, bound through its own binding so its views are checked too.
   */
  @NonNull
  public final BannerAdBinding banner;

  @NonNull
  public final Button btnSettings;

  @NonNull
  public final TextView characterCount;

  @NonNull
  public final Button checkGrammarButton;

  @NonNull
  public final Button closeIcon;

  @NonNull
  public final EditText editText;

  /**
   * Declared as a Button here, while ActivityMainBinding binds the same R.id.keyboard as a
   * LinearLayout. Each binding casts to its own layout's type, so the shared id name does not tie
   * the two together.
   */
  @NonNull
  public final Button keyboard;

  @NonNull
  public final Button microphoneButton;

  @NonNull
  public final Button scanButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout tool;

  @NonNull
  public final Button uploadButton;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull BannerAdBinding banner,
      @NonNull Button btnSettings, @NonNull TextView characterCount,
      @NonNull Button checkGrammarButton, @NonNull Button closeIcon, @NonNull EditText editText,
      @NonNull Button keyboard, @NonNull Button microphoneButton, @NonNull Button scanButton,
      @NonNull TextView title, @NonNull LinearLayout tool, @NonNull Button uploadButton) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnSettings = btnSettings;
    this.characterCount = characterCount;
    this.checkGrammarButton = checkGrammarButton;
    this.closeIcon = closeIcon;
    this.editText = editText;
    this.keyboard = keyboard;
    this.microphoneButton = microphoneButton;
    this.scanButton = scanButton;
    this.title = title;
    this.tool = tool;
    this.uploadButton = uploadButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root's layout_ attributes are not applied as LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root that bind expects. The
    // manual addView afterwards needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required view it cannot find.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.banner;
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }
      // The banner is wrapped before any later id is checked, so anything BannerAdBinding.bind
      // throws surfaces ahead of a missing btnSettings or later view.
      BannerAdBinding bannerBinding = BannerAdBinding.bind(banner);

      id = R.id.btnSettings;
      Button btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.characterCount;
      TextView characterCount = ViewBindings.findChildViewById(rootView, id);
      if (characterCount == null) {
        break missingId;
      }

      id = R.id.checkGrammarButton;
      Button checkGrammarButton = ViewBindings.findChildViewById(rootView, id);
      if (checkGrammarButton == null) {
        break missingId;
      }

      id = R.id.closeIcon;
      Button closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.editText;
      // The declared type requires an EditText. A plain TextView under this id would throw
      // ClassCastException on this assignment.
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.keyboard;
      Button keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.microphoneButton;
      Button microphoneButton = ViewBindings.findChildViewById(rootView, id);
      if (microphoneButton == null) {
        break missingId;
      }

      id = R.id.scanButton;
      Button scanButton = ViewBindings.findChildViewById(rootView, id);
      if (scanButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tool;
      LinearLayout tool = ViewBindings.findChildViewById(rootView, id);
      if (tool == null) {
        break missingId;
      }

      id = R.id.uploadButton;
      Button uploadButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadButton == null) {
        break missingId;
      }

      // Arguments follow the lookup order. Of twelve lookups, a layout missing both scanButton and
      // uploadButton reports scanButton, the earlier one.
      return new FragmentHomeBinding((LinearLayout) rootView, bannerBinding, btnSettings,
          characterCount, checkGrammarButton, closeIcon, editText, keyboard, microphoneButton,
          scanButton, title, tool, uploadButton);
    }
    // id holds the failed step's value, which getResourceName turns into "<package>:id/<name>" for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
