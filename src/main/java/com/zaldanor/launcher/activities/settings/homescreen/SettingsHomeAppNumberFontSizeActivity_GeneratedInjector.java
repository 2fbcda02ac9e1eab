/*
 * Declares the single method through which a Hilt component fills
 * SettingsHomeAppNumberFontSizeActivity's injected fields.
 */
package com.zaldanor.launcher.activities.settings.homescreen;

public interface SettingsHomeAppNumberFontSizeActivity_GeneratedInjector {
  void injectSettingsHomeAppNumberFontSizeActivity(
      SettingsHomeAppNumberFontSizeActivity settingsHomeAppNumberFontSizeActivity);
}
