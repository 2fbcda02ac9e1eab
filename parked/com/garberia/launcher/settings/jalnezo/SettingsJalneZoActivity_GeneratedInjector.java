/*
 * Declares the one method that injects members into a SettingsJalneZoActivity.
 */
package com.garberia.launcher.settings.jalnezo;

public interface SettingsJalneZoActivity_GeneratedInjector {
  void injectSettingsJalneZoActivity(
      SettingsJalneZoActivity settingsJalneZoActivity);
}
