package com.garvilix.checker.corrector.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.garvilix.checker.corrector.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for WordRelActivity that injects its fields once, as soon as the activity has a Context.
 */
public abstract class Hilt_WordRelActivity extends BaseActivity {
	private boolean injected = false;

	Hilt_WordRelActivity() {
		super();
		_initHiltInternal();
	}

	/**
	 * The listener runs inject when a Context becomes available, which comes before subclass setup
	 * code runs.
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
		// The guard limits injection to one pass per instance, even if inject is reached more than
		// once.
		if (!injected) {
			injected = true;
			((WordRelActivity_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent()).injectWordRelActivity(UnsafeCasts.<WordRelActivity>unsafeCast(this));
		}
	}
}
