/*
 * Declares the method through which a SettingsPrivacyActivity receives its injected fields.
 */
package com.zaldanor.launcher.activities.settings.privacy;

public interface SettingsPrivacyActivity_GeneratedInjector {
  void injectSettingsPrivacyActivity(SettingsPrivacyActivity settingsPrivacyActivity);
}
