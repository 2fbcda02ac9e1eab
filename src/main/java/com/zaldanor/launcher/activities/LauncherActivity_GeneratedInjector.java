/*
 * Declares the one method a component calls to inject a LauncherActivity.
 */
package com.zaldanor.launcher.activities;

public interface LauncherActivity_GeneratedInjector {
  void injectLauncherActivity(LauncherActivity launcherActivity);
}
