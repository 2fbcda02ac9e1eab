package com.garberia.launcher.settings.widgets;

import app.settings.widgets.WidgetsEntryPoint;

import android.content.Context;

public abstract class WidgetsSettingsActivityBase extends com.garberia.launcher.settings.OrientationAwareActivity {
	private boolean injected = false;
	WidgetsSettingsActivityBase() {
		// Registered in the constructor so injection runs once a context is available, ahead of
		// subclass setup that reads injected fields.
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
			((WidgetsEntryPoint)((u7.c_2)u7
					.e_2.a(this)).b()).injectSettingsWidgetsActivity(((SettingsWidgetsActivity)
					u7.e_2.a(this)));
		}
	}
}
