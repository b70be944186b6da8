/*
 * Binds the word_rel_item layout into typed fields for a word, its definition, a sentence, an icon
 * layout and copy, pdf and speaker buttons. inflate creates the layout and passes the root to
 * bind. bind looks up seven child views by id in a fixed order and stops at the first miss,
 * throwing a NullPointerException with that id's resource name. Unlike the other bindings here, no
 * field is the root itself; the root is kept only for getRoot().
 */
package com.garvilix.checker.corrector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvilix.checker.corrector.R;

public final class WordRelItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton copy;

  @NonNull
  public final TextView definition;

  @NonNull
  public final LinearLayout iconLayout;

  @NonNull
  public final ImageButton pdf;

  @NonNull
  public final TextView sentence;

  @NonNull
  public final ImageButton speaker;

  @NonNull
  public final TextView word;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view.
   */
  private WordRelItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton copy,
      @NonNull TextView definition, @NonNull LinearLayout iconLayout, @NonNull ImageButton pdf,
      @NonNull TextView sentence, @NonNull ImageButton speaker, @NonNull TextView word) {
    this.rootView = rootView;
    this.copy = copy;
    this.definition = definition;
    this.iconLayout = iconLayout;
    this.pdf = pdf;
    this.sentence = sentence;
    this.speaker = speaker;
    this.word = word;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WordRelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordRelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view by hand keeps the returned root as
    // the row itself; the inflater would otherwise return parent.
    View root = inflater.inflate(R.layout.word_rel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordRelItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in the order copy, definition, iconLayout, pdf, sentence, speaker, word. If
      // both pdf and word are absent, the message names pdf because it is checked first.
      id = R.id.copy;
      ImageButton copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.definition;
      TextView definition = ViewBindings.findChildViewById(rootView, id);
      if (definition == null) {
        break missingId;
      }

      id = R.id.iconLayout;
      LinearLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.pdf;
      ImageButton pdf = ViewBindings.findChildViewById(rootView, id);
      if (pdf == null) {
        break missingId;
      }

      id = R.id.sentence;
      TextView sentence = ViewBindings.findChildViewById(rootView, id);
      if (sentence == null) {
        break missingId;
      }

      id = R.id.speaker;
      ImageButton speaker = ViewBindings.findChildViewById(rootView, id);
      if (speaker == null) {
        break missingId;
      }

      id = R.id.word;
      TextView word = ViewBindings.findChildViewById(rootView, id);
      if (word == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout passes all seven
      // lookups and then fails with ClassCastException.
      return new WordRelItemBinding((ConstraintLayout) rootView, copy, definition, iconLayout, pdf,
          sentence, speaker, word);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
