package com.garvilix.checker.corrector.activities;

/**
 * Injector contract that Hilt_SettingActivity casts its component to before injecting itself.
 */
public interface SettingActivity_GeneratedInjector {
	void injectSettingActivity(SettingActivity settingActivity);
}
