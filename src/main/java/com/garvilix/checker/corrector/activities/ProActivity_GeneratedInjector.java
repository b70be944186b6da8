package com.garvilix.checker.corrector.activities;

/**
 * Injector contract that the component implements to fill in a ProActivity's fields.
 */
public interface ProActivity_GeneratedInjector {
	void injectProActivity(ProActivity proActivity);
}
