package com.garvilix.checker.corrector.activities;

/**
 * Injector contract that Hilt_WordRelResultActivity casts its component to before injecting
 * itself.
 */
public interface WordRelResultActivity_GeneratedInjector {
	void injectWordRelResultActivity(WordRelResultActivity wordRelResultActivity);
}
