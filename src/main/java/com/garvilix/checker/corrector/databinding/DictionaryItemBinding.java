/*
 * Gives typed access to the views of layout dictionary_item under a LinearLayout root: three
 * Buttons (copy, pdf, speaker) and four TextViews (definition, sentence, type, word). Both inflate
 * methods end in bind, which resolves the seven ids one at a time and alone calls the private
 * constructor, so a built instance never holds a null view.
 */
package com.garvilix.checker.corrector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvilix.checker.corrector.R;

/**
 * View-binding holder for dictionary_item: every field is looked up once in bind and is never null
 * afterwards.
 */
public final class DictionaryItemBinding implements ViewBinding {
  /**
   * getRoot returns this as a LinearLayout, a narrower type than the View that ViewBinding
   * declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button copy;

  @NonNull
  public final TextView definition;

  @NonNull
  public final Button pdf;

  @NonNull
  public final TextView sentence;

  @NonNull
  public final Button speaker;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView word;

  private DictionaryItemBinding(@NonNull LinearLayout rootView, @NonNull Button copy,
      @NonNull TextView definition, @NonNull Button pdf, @NonNull TextView sentence,
      @NonNull Button speaker, @NonNull TextView type, @NonNull TextView word) {
    this.rootView = rootView;
    this.copy = copy;
    this.definition = definition;
    this.pdf = pdf;
    this.sentence = sentence;
    this.speaker = speaker;
    this.type = type;
    this.word = word;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DictionaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_width and layout_height do not become LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DictionaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attachToParent false, the parent still supplies LayoutParams for the
    // root's layout_ attributes, while the caller decides when to add the view. Attach true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.dictionary_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required view it cannot find.
   */
  @NonNull
  public static DictionaryItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.copy;
      // Order is copy, definition, pdf, sentence, speaker, type, word. A layout lacking both pdf
      // and word reports pdf, because the first failure breaks out before later ids are tried.
      Button copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.definition;
      TextView definition = ViewBindings.findChildViewById(rootView, id);
      if (definition == null) {
        break missingId;
      }

      id = R.id.pdf;
      Button pdf = ViewBindings.findChildViewById(rootView, id);
      if (pdf == null) {
        break missingId;
      }

      id = R.id.sentence;
      TextView sentence = ViewBindings.findChildViewById(rootView, id);
      if (sentence == null) {
        break missingId;
      }

      id = R.id.speaker;
      Button speaker = ViewBindings.findChildViewById(rootView, id);
      if (speaker == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.word;
      TextView word = ViewBindings.findChildViewById(rootView, id);
      if (word == null) {
        break missingId;
      }

      // The root cast runs last, so a non-LinearLayout root is reported only when every child id
      // was found.
      return new DictionaryItemBinding((LinearLayout) rootView, copy, definition, pdf, sentence,
          speaker, type, word);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
