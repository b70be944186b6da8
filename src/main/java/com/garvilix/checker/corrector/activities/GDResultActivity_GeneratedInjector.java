package com.garvilix.checker.corrector.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point for GDResultActivity; Hilt_GDResultActivity casts the activity component to
 * this type before injecting.
 */
@OriginatingElement(
    topLevelClass = GDResultActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface GDResultActivity_GeneratedInjector {
  void injectGDResultActivity(GDResultActivity gDResultActivity);
}
