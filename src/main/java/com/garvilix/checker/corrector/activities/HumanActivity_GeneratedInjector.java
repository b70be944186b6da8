package com.garvilix.checker.corrector.activities;

/**
 * Injector contract that the component implements to fill in a HumanActivity's fields.
 */
public interface HumanActivity_GeneratedInjector {
	void injectHumanActivity(HumanActivity humanActivity);
}
