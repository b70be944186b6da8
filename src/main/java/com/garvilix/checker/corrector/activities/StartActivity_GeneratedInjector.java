package com.garvilix.checker.corrector.activities;

/**
 * Injector contract that Hilt_StartActivity casts its component to before injecting itself.
 */
public interface StartActivity_GeneratedInjector {
	void injectStartActivity(StartActivity startActivity);
}
