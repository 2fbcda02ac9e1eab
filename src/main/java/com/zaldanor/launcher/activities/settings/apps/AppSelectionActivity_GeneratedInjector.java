/*
 * Declares the single method through which a Hilt component fills AppSelectionActivity's injected
 * fields.
 */
package com.zaldanor.launcher.activities.settings.apps;

public interface AppSelectionActivity_GeneratedInjector {
  void injectAppSelectionActivity(AppSelectionActivity appSelectionActivity);
}
