package com.garvilix.checker.corrector.activities;

/**
 * Injector contract that the component implements to fill in a HumanInputActivity's fields.
 */
public interface HumanInputActivity_GeneratedInjector {
	void injectHumanInputActivity(HumanInputActivity humanInputActivity);
}
