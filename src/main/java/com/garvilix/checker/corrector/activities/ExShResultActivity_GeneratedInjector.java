package com.garvilix.checker.corrector.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point for ExShResultActivity; Hilt_ExShResultActivity casts the activity component to
 * this type before injecting.
 */
@OriginatingElement(
    topLevelClass = ExShResultActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ExShResultActivity_GeneratedInjector {
  void injectExShResultActivity(ExShResultActivity exShResultActivity);
}
