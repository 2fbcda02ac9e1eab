/*
 * Once the activity's context is available, the listener registered in the constructor calls
 * injectIfNeeded, which passes this activity as a SettingsStylesThemesActivity to a
 * StylesThemesEntryPoint, at most once per instance because of the injected flag.
 */
package com.garberia.launcher.settings.stylesthemes;

import android.content.Context;

public abstract class StylesThemesSettingsActivityBase extends com.garberia.launcher.settings.OrientationAwareActivity {
	private boolean injected = false;
	StylesThemesSettingsActivityBase() {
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
		if (!injected) {
			injected = true;
			((stylesettings.StylesThemesEntryPoint)((u7.c_2)u7
					.e_2.a(this)).b()).injectSettingsStylesThemesActivity(((SettingsStylesThemesActivity)
					u7.e_2.a(this)));
		}
	}
}
