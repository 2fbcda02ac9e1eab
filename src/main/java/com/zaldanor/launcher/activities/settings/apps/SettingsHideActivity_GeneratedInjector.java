/*
 * Declares the single method through which a Hilt component fills SettingsHideActivity's injected
 * fields.
 */
package com.zaldanor.launcher.activities.settings.apps;

public interface SettingsHideActivity_GeneratedInjector {
  void injectSettingsHideActivity(SettingsHideActivity settingsHideActivity);
}
