package com.garvilix.checker.corrector.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point for AIGInputActivity; Hilt_AIGInputActivity casts the activity component to
 * this type before injecting.
 */
@OriginatingElement(
    topLevelClass = AIGInputActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AIGInputActivity_GeneratedInjector {
  void injectAIGInputActivity(AIGInputActivity aIGInputActivity);
}
