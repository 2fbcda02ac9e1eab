/*
 * Declares the single method through which a Hilt component fills SettingsFolderAddToActivity's
 * injected fields.
 */
package com.zaldanor.launcher.activities.settings.apps;

public interface SettingsFolderAddToActivity_GeneratedInjector {
  void injectSettingsFolderAddToActivity(SettingsFolderAddToActivity settingsFolderAddToActivity);
}
