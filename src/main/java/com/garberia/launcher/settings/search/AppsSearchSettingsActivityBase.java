/*
 * Injects this activity's dependencies when its context first becomes available. The constructor
 * registers a context listener whose callback calls inject, which gets the component from this
 * activity as a GeneratedComponentManager and hands it the activity, cast to
 * SettingsAppsSearchActivity, through AppsSearchEntryPoint.
 */
package com.garberia.launcher.settings.search;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class AppsSearchSettingsActivityBase extends com.garberia.launcher.settings.OrientationAwareActivity {
	private boolean injected = false;
	AppsSearchSettingsActivityBase() {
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
			// Set before injecting, so repeated callbacks skip the injection.
			injected = true;
			((searchsettings.AppsSearchEntryPoint)((GeneratedComponentManager)UnsafeCasts
					.unsafeCast(this)).generatedComponent()).injectSettingsAppsSearchActivity(((SettingsAppsSearchActivity)
					UnsafeCasts.unsafeCast(this)));
		}
	}
}
