/*
 * Declares the single method through which a SettingsNotificationFilterActivity receives its
 * injected dependencies.
 */
package com.zaldanor.launcher.activities.settings.notifications;

public interface SettingsNotificationFilterActivity_GeneratedInjector {
  void injectSettingsNotificationFilterActivity(
      SettingsNotificationFilterActivity settingsNotificationFilterActivity);
}
