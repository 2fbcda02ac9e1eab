/*
 * Injects this activity's dependencies when its context first becomes available. The constructor
 * registers a context listener that calls inject, which treats the result of generatedComponent()
 * as a SettingsWidgetsActivity_GeneratedInjector and passes it the activity cast to
 * SettingsWidgetsActivity.
 */
package com.garberia.launcher.settings.widgets;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class WidgetsSettingsActivityBase extends com.garberia.launcher.settings.OrientationAwareActivity {
	private boolean injected = false;
	WidgetsSettingsActivityBase() {
		registerInjector();
	}
	private void registerInjector() {
		addOnContextAvailableListener(new OnContextAvailableListener() {
			@Override
			public void onContextAvailable(Context context) {
				inject();
			}
		});
	}
	@Override
	protected void inject() {
		if (!injected) {
			// Set before the call, so later listener callbacks do not inject a second time.
			injected = true;
			((SettingsWidgetsActivity_GeneratedInjector)((GeneratedComponentManager)UnsafeCasts
					.unsafeCast(this)).generatedComponent()).injectSettingsWidgetsActivity(((SettingsWidgetsActivity)
					UnsafeCasts.unsafeCast(this)));
		}
	}
}
