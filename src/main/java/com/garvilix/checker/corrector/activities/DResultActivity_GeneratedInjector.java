package com.garvilix.checker.corrector.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point for DResultActivity; Hilt_DResultActivity casts the activity component to this
 * type before injecting.
 */
@OriginatingElement(
    topLevelClass = DResultActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface DResultActivity_GeneratedInjector {
  void injectDResultActivity(DResultActivity dResultActivity);
}
