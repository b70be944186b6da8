package com.garvilix.checker.corrector.activities;

/**
 * Injector contract that the component implements to fill in a MainActivity's fields.
 */
public interface MainActivity_GeneratedInjector {
	void injectMainActivity(MainActivity mainActivity);
}
