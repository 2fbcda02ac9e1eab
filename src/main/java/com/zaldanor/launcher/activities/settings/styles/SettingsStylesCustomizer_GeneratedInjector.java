/*
 * Declares the method through which a SettingsStylesCustomizer receives its injected fields.
 */
package com.zaldanor.launcher.activities.settings.styles;

public interface SettingsStylesCustomizer_GeneratedInjector {
  void injectSettingsStylesCustomizer(SettingsStylesCustomizer settingsStylesCustomizer);
}
