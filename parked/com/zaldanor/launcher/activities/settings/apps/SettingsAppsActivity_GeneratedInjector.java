/*
 * Declares the single method through which a Hilt component fills SettingsAppsActivity's injected
 * fields.
 */
package com.zaldanor.launcher.activities.settings.apps;

public interface SettingsAppsActivity_GeneratedInjector {
  void injectSettingsAppsActivity(SettingsAppsActivity settingsAppsActivity);
}
