/*
 * Gives typed access to the sixteen views of layout activity_main, plus its LinearLayout root.
 * Either inflate method creates the tree and passes it to bind, or a caller hands an existing tree
 * to bind directly. bind checks each id in a fixed order, wraps the included banner in
 * BannerAdBinding, and stops at the first view it cannot find. Only a fully resolved set reaches
 * the private constructor. The fields are final and public, so callers read them straight from the
 * instance for as long as they keep it.
 */
package com.garvilix.checker.corrector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvilix.checker.corrector.R;

/**
 * View-binding holder for activity_main: every field is looked up once in bind and is never null
 * afterwards.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView aiToolIcon;

  /**
   * aiToolIcon and aiToolTxt are looked up from rootView, not inside this container. bind
   * therefore only requires each id to exist somewhere under the root, not nested under a
   * particular parent.
   */
  @NonNull
  public final LinearLayout aiTools;

  @NonNull
  public final TextView aiToolTxt;

  /**
   * The included banner layout, bound through its own binding so its views are checked too.
   */
  @NonNull
  public final BannerAdBinding banner;

  @NonNull
  public final Button btnSettings;

  @NonNull
  public final LinearLayout history;

  @NonNull
  public final ImageView historyIcon;

  @NonNull
  public final TextView historyTxt;

  @NonNull
  public final LinearLayout home;

  @NonNull
  public final ImageView homeIcon;

  @NonNull
  public final TextView homeTxt;

  /**
   * Typed as LinearLayout here, while the same R.id.keyboard is bound as a Button in
   * FragmentHomeBinding. Ids are shared across layouts, and each binding declares the type its own
   * layout uses.
   */
  @NonNull
  public final LinearLayout keyboard;

  @NonNull
  public final ImageView keyboardIcon;

  @NonNull
  public final TextView keyboardTxt;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView toolsIcon;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView aiToolIcon,
      @NonNull LinearLayout aiTools, @NonNull TextView aiToolTxt, @NonNull BannerAdBinding banner,
      @NonNull Button btnSettings, @NonNull LinearLayout history, @NonNull ImageView historyIcon,
      @NonNull TextView historyTxt, @NonNull LinearLayout home, @NonNull ImageView homeIcon,
      @NonNull TextView homeTxt, @NonNull LinearLayout keyboard, @NonNull ImageView keyboardIcon,
      @NonNull TextView keyboardTxt, @NonNull TextView title, @NonNull ImageView toolsIcon) {
    this.rootView = rootView;
    this.aiToolIcon = aiToolIcon;
    this.aiTools = aiTools;
    this.aiToolTxt = aiToolTxt;
    this.banner = banner;
    this.btnSettings = btnSettings;
    this.history = history;
    this.historyIcon = historyIcon;
    this.historyTxt = historyTxt;
    this.home = home;
    this.homeIcon = homeIcon;
    this.homeTxt = homeTxt;
    this.keyboard = keyboard;
    this.keyboardIcon = keyboardIcon;
    this.keyboardTxt = keyboardTxt;
    this.title = title;
    this.toolsIcon = toolsIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent: the root gets no parent-derived LayoutParams and
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build LayoutParams from the root's
    // layout_ attributes while still returning the layout root itself, which bind needs. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required view it cannot find.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.aiToolIcon;
      // The declared type of each local adds a checked cast to the generic result. A view with
      // this id that is not an ImageView throws ClassCastException here rather than yielding null.
      ImageView aiToolIcon = ViewBindings.findChildViewById(rootView, id);
      if (aiToolIcon == null) {
        break missingId;
      }

      id = R.id.aiTools;
      LinearLayout aiTools = ViewBindings.findChildViewById(rootView, id);
      if (aiTools == null) {
        break missingId;
      }

      id = R.id.aiToolTxt;
      TextView aiToolTxt = ViewBindings.findChildViewById(rootView, id);
      if (aiToolTxt == null) {
        break missingId;
      }

      id = R.id.banner;
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }
      // The banner stays a plain View only long enough to be wrapped. The wrapper is built before
      // btnSettings and the later ids are checked, so anything BannerAdBinding.bind throws
      // surfaces ahead of a missing later view.
      BannerAdBinding bannerBinding = BannerAdBinding.bind(banner);

      id = R.id.btnSettings;
      Button btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.history;
      LinearLayout history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.historyIcon;
      ImageView historyIcon = ViewBindings.findChildViewById(rootView, id);
      if (historyIcon == null) {
        break missingId;
      }

      id = R.id.historyTxt;
      TextView historyTxt = ViewBindings.findChildViewById(rootView, id);
      if (historyTxt == null) {
        break missingId;
      }

      id = R.id.home;
      LinearLayout home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.homeIcon;
      ImageView homeIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeIcon == null) {
        break missingId;
      }

      id = R.id.homeTxt;
      TextView homeTxt = ViewBindings.findChildViewById(rootView, id);
      if (homeTxt == null) {
        break missingId;
      }

      id = R.id.keyboard;
      LinearLayout keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.keyboardIcon;
      ImageView keyboardIcon = ViewBindings.findChildViewById(rootView, id);
      if (keyboardIcon == null) {
        break missingId;
      }

      id = R.id.keyboardTxt;
      TextView keyboardTxt = ViewBindings.findChildViewById(rootView, id);
      if (keyboardTxt == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolsIcon;
      ImageView toolsIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolsIcon == null) {
        break missingId;
      }

      // Arguments follow the lookup order. With 16 lookups, a layout missing both homeIcon and
      // title reports homeIcon, the earlier of the two.
      return new ActivityMainBinding((LinearLayout) rootView, aiToolIcon, aiTools, aiToolTxt,
          bannerBinding, btnSettings, history, historyIcon, historyTxt, home, homeIcon, homeTxt,
          keyboard, keyboardIcon, keyboardTxt, title, toolsIcon);
    }
    // id still holds the value from the failed step, since every break comes right after that step
    // assigns it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
