/*
 * Binds the activity_email layout to typed fields. inflate builds the view tree and passes its
 * root to bind, which looks up each required child by id and creates the holder only when all of
 * them are present. The included banner is bound by passing its view to BannerAdBinding.bind. The
 * root has to be a LinearLayout, since bind casts it to one.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvilix.checker.corrector.R;

/**
 * View-binding holder for activity_email: every field is looked up once in bind and is never null
 * afterwards.
 */
public final class ActivityEmailBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is typed as LinearLayout because bind casts the given root to that
   * class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The included banner layout, bound through its own binding so its views are checked too.
   */
  @NonNull
  public final BannerAdBinding banner;

  @NonNull
  public final Button btnSettings;

  /**
   * Only a TextView; the assignment in bind casts the lookup result to this class.
   */
  @NonNull
  public final TextView characterCount;

  @NonNull
  public final Button checkGrammarButton;

  @NonNull
  public final Button closeIcon;

  @NonNull
  public final Button keyboard;

  @NonNull
  public final Button microphoneButton;

  @NonNull
  public final EditText name;

  @NonNull
  public final EditText reason;

  /**
   * rec and toneRec are two separate lists, each found under its own id.
   */
  @NonNull
  public final RecyclerView rec;

  @NonNull
  public final Button scanButton;

  @NonNull
  public final EditText sName;

  @NonNull
  public final RecyclerView toneRec;

  @NonNull
  public final Button uploadButton;

  /**
   * Private, so only bind creates holders, and every holder has all of its views present.
   */
  private ActivityEmailBinding(@NonNull LinearLayout rootView, @NonNull BannerAdBinding banner,
      @NonNull Button btnSettings, @NonNull TextView characterCount,
      @NonNull Button checkGrammarButton, @NonNull Button closeIcon, @NonNull Button keyboard,
      @NonNull Button microphoneButton, @NonNull EditText name, @NonNull EditText reason,
      @NonNull RecyclerView rec, @NonNull Button scanButton, @NonNull EditText sName,
      @NonNull RecyclerView toneRec, @NonNull Button uploadButton) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnSettings = btnSettings;
    this.characterCount = characterCount;
    this.checkGrammarButton = checkGrammarButton;
    this.closeIcon = closeIcon;
    this.keyboard = keyboard;
    this.microphoneButton = microphoneButton;
    this.name = name;
    this.reason = reason;
    this.rec = rec;
    this.scanButton = scanButton;
    this.sName = sName;
    this.toneRec = toneRec;
    this.uploadButton = uploadButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout parameters on the layout's root that need a parent are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, with the parent only supplying layout parameters. This keeps the
    // returned view as the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_email, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required view it cannot find.
   */
  @NonNull
  public static ActivityEmailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it.
    missingId: {
      // id is set before each lookup, so a break leaves it naming the view that was missing.
      id = R.id.banner;
      // findChildViewById searches below rootView, so the root itself is never matched.
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }
      BannerAdBinding bannerBinding = BannerAdBinding.bind(banner);

      id = R.id.btnSettings;
      // The generic lookup result is cast to Button on assignment. A view of another class under
      // this id fails with ClassCastException instead of the missing-view error.
      Button btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so when several views are missing only the first one is
      // reported.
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

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.reason;
      EditText reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      id = R.id.rec;
      // The result is cast to RecyclerView on assignment, like the other typed lookups.
      RecyclerView rec = ViewBindings.findChildViewById(rootView, id);
      if (rec == null) {
        break missingId;
      }

      id = R.id.scanButton;
      Button scanButton = ViewBindings.findChildViewById(rootView, id);
      if (scanButton == null) {
        break missingId;
      }

      id = R.id.sName;
      EditText sName = ViewBindings.findChildViewById(rootView, id);
      if (sName == null) {
        break missingId;
      }

      id = R.id.toneRec;
      RecyclerView toneRec = ViewBindings.findChildViewById(rootView, id);
      if (toneRec == null) {
        break missingId;
      }

      id = R.id.uploadButton;
      Button uploadButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the inflated layout is not a
      // LinearLayout.
      return new ActivityEmailBinding((LinearLayout) rootView, bannerBinding, btnSettings,
          characterCount, checkGrammarButton, closeIcon, keyboard, microphoneButton, name, reason,
          rec, scanButton, sName, toneRec, uploadButton);
    }
    // getResourceName returns the "package:type/entry" form, for example
    // "com.garvilix.checker.corrector:id/rec" when rec is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
