/*
 * Declares the single method through which a Hilt component fills SettingsHomeScreenActivity's
 * injected fields.
 */
package com.zaldanor.launcher.activities.settings.homescreen;

public interface SettingsHomeScreenActivity_GeneratedInjector {
  void injectSettingsHomeScreenActivity(SettingsHomeScreenActivity settingsHomeScreenActivity);
}
