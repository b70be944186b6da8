package com.garvilix.checker.corrector.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point for ExShActivity; Hilt_ExShActivity casts the activity component to this type
 * to inject.
 */
@OriginatingElement(
    topLevelClass = ExShActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ExShActivity_GeneratedInjector {
  void injectExShActivity(ExShActivity exShActivity);
}
