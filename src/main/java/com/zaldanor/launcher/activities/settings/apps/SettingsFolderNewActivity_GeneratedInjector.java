/*
 * Declares the single method through which a Hilt component fills SettingsFolderNewActivity's
 * injected fields.
 */
package com.zaldanor.launcher.activities.settings.apps;

public interface SettingsFolderNewActivity_GeneratedInjector {
  void injectSettingsFolderNewActivity(SettingsFolderNewActivity settingsFolderNewActivity);
}
