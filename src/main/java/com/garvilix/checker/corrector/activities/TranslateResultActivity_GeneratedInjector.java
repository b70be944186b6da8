package com.garvilix.checker.corrector.activities;

/**
 * Injector contract that Hilt_TranslateResultActivity casts its component to before injecting
 * itself.
 */
public interface TranslateResultActivity_GeneratedInjector {
	void injectTranslateResultActivity(TranslateResultActivity translateResultActivity);
}
