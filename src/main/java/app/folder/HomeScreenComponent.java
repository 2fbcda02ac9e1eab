/*
 * The activity passes itself to this method so whatever component implements it can assign the
 * activity's injected fields.
 */
package app.folder;

import com.garberia.launcher.settings.homescreen.SettingsHomeScreenActivity;

/**
 * Hilt component entry point that fills the injected fields of the Compose home-screen settings
 * screen.
 */
public interface HomeScreenComponent {
  void injectSettingsHomeScreenActivity(SettingsHomeScreenActivity settingsHomeScreenActivity);
}
