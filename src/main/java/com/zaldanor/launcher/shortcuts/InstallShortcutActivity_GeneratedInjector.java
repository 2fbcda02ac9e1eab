/*
 * Declares the single hook that injects an InstallShortcutActivity's fields.
 */
package com.zaldanor.launcher.shortcuts;

public interface InstallShortcutActivity_GeneratedInjector {
  void injectInstallShortcutActivity(InstallShortcutActivity installShortcutActivity);
}
