package com.garvilix.checker.corrector.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point for AIDetectionActivity; the activity component implements it and
 * Hilt_AIDetectionActivity casts the component to it.
 */
@OriginatingElement(
    topLevelClass = AIDetectionActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AIDetectionActivity_GeneratedInjector {
  void injectAIDetectionActivity(AIDetectionActivity aIDetectionActivity);
}
