/*
 * The activity hands itself to this single method, and the implementing component then assigns
 * every injected field it declares.
 */
package app.notifications.settings;

import com.garberia.launcher.settings.notificationfilter.SettingsNotificationFilterActivity;

/**
 * Hilt entry point through which a SettingsNotificationFilterActivity instance receives its fields.
 */
public interface NotificationFilterComponent {
  void injectSettingsNotificationFilterActivity(SettingsNotificationFilterActivity settingsNotificationFilterActivity);
}
