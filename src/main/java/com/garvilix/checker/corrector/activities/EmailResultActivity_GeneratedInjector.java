package com.garvilix.checker.corrector.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point for EmailResultActivity; Hilt_EmailResultActivity casts the activity component
 * to this type before injecting.
 */
@OriginatingElement(
    topLevelClass = EmailResultActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface EmailResultActivity_GeneratedInjector {
  void injectEmailResultActivity(EmailResultActivity emailResultActivity);
}
