package com.garvilix.checker.corrector.activities;

/**
 * Injector contract that the component implements to fill in a KeyboardThemeActivity's fields.
 */
public interface KeyboardThemeActivity_GeneratedInjector {
	void injectKeyboardThemeActivity(KeyboardThemeActivity keyboardThemeActivity);
}
