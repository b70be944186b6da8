package com.garvilix.checker.corrector.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point for GResultActivity; Hilt_GResultActivity casts the activity component to this
 * type before injecting.
 */
@OriginatingElement(
    topLevelClass = GResultActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface GResultActivity_GeneratedInjector {
  void injectGResultActivity(GResultActivity gResultActivity);
}
