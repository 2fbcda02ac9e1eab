package com.garberia.launcher.settings.search;

import android.content.Context;

public abstract class AppsSearchSettingsActivityBase extends com.garberia.launcher.settings.OrientationAwareActivity {
	private boolean injected = false;
	AppsSearchSettingsActivityBase() {
		// Registered in the constructor so injection runs once a context is available, before any
		// subclass code in onCreate can use injected fields.
		registerInjector();
	}
	private void registerInjector() {
		addOnContextAvailableListener(new c.b_2() {
			@Override
			public void a(Context context) {
				injectIfNeeded();
			}
		});
	}
	@Override
	protected void injectIfNeeded() {
		// The flag keeps injection to a single run per instance even if the listener fires again.
		if (!injected) {
			injected = true;
			((searchsettings.AppsSearchEntryPoint)((u7.c_2)u7
					.e_2.a(this)).b()).injectSettingsAppsSearchActivity(((SettingsAppsSearchActivity)
					u7.e_2.a(this)));
		}
	}
}
