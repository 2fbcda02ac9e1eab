/*
 * One method that takes the activity instance and returns nothing; callers pass the activity
 * itself.
 */
package searchsettings;

import com.garberia.launcher.settings.search.SettingsAppsSearchActivity;

/**
 * Hilt entry point through which a SettingsAppsSearchActivity instance receives its fields.
 */
public interface AppsSearchEntryPoint {
  void injectSettingsAppsSearchActivity(SettingsAppsSearchActivity settingsAppsSearchActivity);
}
