package com.garvilix.checker.corrector.activities;

/**
 * Injector contract that Hilt_TranslateActivity casts its component to before injecting itself.
 */
public interface TranslateActivity_GeneratedInjector {
	void injectTranslateActivity(TranslateActivity translateActivity);
}
