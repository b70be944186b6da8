package com.garvilix.checker.corrector.activities;

/**
 * Injector contract that the component implements to fill in a LngsActivity's fields.
 */
public interface LngsActivity_GeneratedInjector {
	void injectLngsActivity(LngsActivity lngsActivity);
}
