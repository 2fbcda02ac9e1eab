/*
 * An activity passed to this method gets its injected fields set by the implementing component.
 */
package app.settings.ui;

import com.garberia.launcher.settings.apps.SettingsAppsActivity;

/**
 * Hilt entry point through which a SettingsAppsActivity instance receives its fields.
 */
public interface AppsSettingsComponent {
  void injectSettingsAppsActivity(SettingsAppsActivity settingsAppsActivity);
}
