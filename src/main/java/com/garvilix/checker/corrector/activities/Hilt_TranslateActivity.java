package com.garvilix.checker.corrector.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.garvilix.checker.corrector.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for TranslateActivity that injects its fields once, as soon as the activity has a Context.
 */
public abstract class Hilt_TranslateActivity extends BaseActivity {
	private boolean injected = false;

	Hilt_TranslateActivity() {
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
		// The guard keeps injection to a single pass however many times inject is called.
		if (!injected) {
			injected = true;
			((TranslateActivity_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent()).injectTranslateActivity(UnsafeCasts.<TranslateActivity>unsafeCast(this));
		}
	}
}
