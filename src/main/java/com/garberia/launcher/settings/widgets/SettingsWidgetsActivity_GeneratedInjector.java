/*
 * Declares the one method that injects members into a SettingsWidgetsActivity.
 */
package com.garberia.launcher.settings.widgets;

public interface SettingsWidgetsActivity_GeneratedInjector {
  void injectSettingsWidgetsActivity(SettingsWidgetsActivity settingsWidgetsActivity);
}
