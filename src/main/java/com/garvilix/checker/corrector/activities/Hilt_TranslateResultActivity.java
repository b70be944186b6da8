package com.garvilix.checker.corrector.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.garvilix.checker.corrector.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for TranslateResultActivity that injects its dependencies once, as soon as the activity has
 * a Context.
 */
public abstract class Hilt_TranslateResultActivity extends BaseActivity {
	private boolean injected = false;

	Hilt_TranslateResultActivity() {
		super();
		_initHiltInternal();
	}

	/**
	 * The listener runs inject when a Context becomes available, ahead of any subclass code that
	 * reads the injected fields.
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
		// The flag is set before injecting, so repeat calls from the listener or an override do
		// nothing.
		if (!injected) {
			injected = true;
			((TranslateResultActivity_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent()).injectTranslateResultActivity(UnsafeCasts.<TranslateResultActivity>unsafeCast(this));
		}
	}
}
