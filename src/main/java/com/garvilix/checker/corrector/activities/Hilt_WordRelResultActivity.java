package com.garvilix.checker.corrector.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.garvilix.checker.corrector.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for WordRelResultActivity that injects its dependencies once, as soon as the activity has a
 * Context.
 */
public abstract class Hilt_WordRelResultActivity extends BaseActivity {
	private boolean injected = false;

	Hilt_WordRelResultActivity() {
		super();
		_initHiltInternal();
	}

	/**
	 * The listener runs inject as soon as a Context exists, so the fields are filled before the
	 * subclass's onCreate uses them.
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
		// Setting the flag first turns every later call into a no-op, so the fields are injected
		// only once.
		if (!injected) {
			injected = true;
			((WordRelResultActivity_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent()).injectWordRelResultActivity(UnsafeCasts.<WordRelResultActivity>unsafeCast(this));
		}
	}
}
