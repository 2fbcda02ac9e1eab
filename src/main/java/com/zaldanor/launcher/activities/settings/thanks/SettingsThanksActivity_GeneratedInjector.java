/*
 * Declares the method that injects dependencies into a SettingsThanksActivity.
 */
package com.zaldanor.launcher.activities.settings.thanks;

public interface SettingsThanksActivity_GeneratedInjector {
  void injectSettingsThanksActivity(SettingsThanksActivity settingsThanksActivity);
}
