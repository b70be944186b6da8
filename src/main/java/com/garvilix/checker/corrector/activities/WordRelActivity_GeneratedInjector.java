package com.garvilix.checker.corrector.activities;

/**
 * Injector contract that Hilt_WordRelActivity casts its component to before injecting itself.
 */
public interface WordRelActivity_GeneratedInjector {
	void injectWordRelActivity(WordRelActivity wordRelActivity);
}
