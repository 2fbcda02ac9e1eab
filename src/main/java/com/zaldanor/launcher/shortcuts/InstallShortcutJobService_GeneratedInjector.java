/*
 * Declares the single hook that injects an InstallShortcutJobService's fields.
 */
package com.zaldanor.launcher.shortcuts;

public interface InstallShortcutJobService_GeneratedInjector {
  void injectInstallShortcutJobService(InstallShortcutJobService installShortcutJobService);
}
