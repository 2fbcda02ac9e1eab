/*
 * Declares the hook used to inject dependencies into a SettingsAboutActivity instance.
 */
package com.zaldanor.launcher.activities.settings.thanks;

public interface SettingsAboutActivity_GeneratedInjector {
  void injectSettingsAboutActivity(SettingsAboutActivity settingsAboutActivity);
}
