package com.garvilix.checker.corrector.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point for DictionaryActivity; Hilt_DictionaryActivity casts the activity component to
 * this type before injecting.
 */
@OriginatingElement(
    topLevelClass = DictionaryActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface DictionaryActivity_GeneratedInjector {
  void injectDictionaryActivity(DictionaryActivity dictionaryActivity);
}
