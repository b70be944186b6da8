package com.garvilix.checker.corrector.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point for EmailActivity; Hilt_EmailActivity casts the activity component to this type
 * to inject.
 */
@OriginatingElement(
    topLevelClass = EmailActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface EmailActivity_GeneratedInjector {
  void injectEmailActivity(EmailActivity emailActivity);
}
