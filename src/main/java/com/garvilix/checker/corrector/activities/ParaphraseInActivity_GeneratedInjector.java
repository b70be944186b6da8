package com.garvilix.checker.corrector.activities;

/**
 * Injector contract that the component implements to fill in a ParaphraseInActivity's fields.
 */
public interface ParaphraseInActivity_GeneratedInjector {
	void injectParaphraseInActivity(ParaphraseInActivity paraphraseInActivity);
}
