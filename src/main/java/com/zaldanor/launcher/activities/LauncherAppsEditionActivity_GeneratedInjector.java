/*
 * Declares the one method a component calls to inject a LauncherAppsEditionActivity.
 */
package com.zaldanor.launcher.activities;

public interface LauncherAppsEditionActivity_GeneratedInjector {
  void injectLauncherAppsEditionActivity(LauncherAppsEditionActivity launcherAppsEditionActivity);
}
