package com.garvilix.checker.corrector.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that lets the activity component inject AIDetectResultActivity; the component
 * implements this interface, so the method name must stay unique across entry points.
 */
@OriginatingElement(
    topLevelClass = AIDetectResultActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AIDetectResultActivity_GeneratedInjector {
  void injectAIDetectResultActivity(AIDetectResultActivity aIDetectResultActivity);
}
