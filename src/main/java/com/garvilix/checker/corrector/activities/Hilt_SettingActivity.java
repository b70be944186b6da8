package com.garvilix.checker.corrector.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.garvilix.checker.corrector.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for SettingActivity that gets its dependencies injected once the activity has a Context,
 * before its subclass runs any code that needs them.
 */
public abstract class Hilt_SettingActivity extends BaseActivity {
	private boolean injected = false;

	Hilt_SettingActivity() {
		super();
		_initHiltInternal();
	}

	/**
	 * The listener fires when a Context becomes available, which is earlier than any subclass code
	 * in onCreate can run.
	 */
	private void _initHiltInternal() {
		addOnContextAvailableListener(new OnContextAvailableListener() {
					@Override
					public void onContextAvailable(Context context) {
						inject();
					}
				});
	}

	@Override
	protected void inject() {
		// The flag makes inject idempotent, so the listener and any other caller together inject
		// at most once.
		if (!injected) {
			injected = true;
			((SettingActivity_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent()).injectSettingActivity(UnsafeCasts.<SettingActivity>unsafeCast(this));
		}
	}
}
