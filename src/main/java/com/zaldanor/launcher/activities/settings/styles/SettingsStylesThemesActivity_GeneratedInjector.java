/*
 * Declares the method through which a SettingsStylesThemesActivity receives its injected fields.
 */
package com.zaldanor.launcher.activities.settings.styles;

public interface SettingsStylesThemesActivity_GeneratedInjector {
  void injectSettingsStylesThemesActivity(SettingsStylesThemesActivity settingsStylesThemesActivity);
}
