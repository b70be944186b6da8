package com.garvilix.checker.corrector.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.garvilix.checker.corrector.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for StartActivity that injects its fields once, as soon as the activity has a Context.
 */
public abstract class Hilt_StartActivity extends BaseActivity {
	private boolean injected = false;

	Hilt_StartActivity() {
		super();
		_initHiltInternal();
	}

	/**
	 * The listener runs inject when a Context becomes available, which comes before the subclass's
	 * own setup.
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
		// Setting the flag first means a second call, from the listener or elsewhere, returns
		// without injecting again.
		if (!injected) {
			injected = true;
			((StartActivity_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent()).injectStartActivity(UnsafeCasts.<StartActivity>unsafeCast(this));
		}
	}
}
