/*
 * Declares the method through which a SettingsThemesList receives its injected fields.
 */
package com.zaldanor.launcher.activities.settings.styles;

public interface SettingsThemesList_GeneratedInjector {
  void injectSettingsThemesList(SettingsThemesList settingsThemesList);
}
