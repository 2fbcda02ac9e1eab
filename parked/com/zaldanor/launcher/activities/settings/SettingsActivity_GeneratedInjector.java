/*
 * Declares the single method through which a Hilt component fills SettingsActivity's injected
 * fields.
 */
package com.zaldanor.launcher.activities.settings;

public interface SettingsActivity_GeneratedInjector {
  void injectSettingsActivity(SettingsActivity settingsActivity);
}
