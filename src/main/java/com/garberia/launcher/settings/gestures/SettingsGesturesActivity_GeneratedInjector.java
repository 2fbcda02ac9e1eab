/*
 * Declares the one method that injects members into a SettingsGesturesActivity.
 */
package com.garberia.launcher.settings.gestures;

public interface SettingsGesturesActivity_GeneratedInjector {
  void injectSettingsGesturesActivity(SettingsGesturesActivity settingsGesturesActivity);
}
