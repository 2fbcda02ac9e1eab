/*
 * Creates ShortcutIntentParserOreo instances for Dagger from a LauncherApps, a PackageManager and
 * a Drawable used as the default shortcut icon. get() resolves all three providers and forwards
 * them to newInstance, which calls the constructor; create builds the factory itself.
 */
package com.zaldanor.launcher.shortcuts.adapter;

import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShortcutIntentParserOreo_Factory implements Factory<ShortcutIntentParserOreo> {
  private final Provider<LauncherApps> launcherAppsProvider;

  private final Provider<PackageManager> packageManagerProvider;

  /**
   * Resolved on every get(), so each parser is handed the Drawable this provider returns at that
   * time; whether it is shared between parsers depends on that provider.
   */
  private final Provider<Drawable> defaultShortcutIconProvider;

  public ShortcutIntentParserOreo_Factory(Provider<LauncherApps> launcherAppsProvider,
      Provider<PackageManager> packageManagerProvider,
      Provider<Drawable> defaultShortcutIconProvider) {
    this.launcherAppsProvider = launcherAppsProvider;
    this.packageManagerProvider = packageManagerProvider;
    this.defaultShortcutIconProvider = defaultShortcutIconProvider;
  }

  @Override
  public ShortcutIntentParserOreo get() {
    return newInstance(launcherAppsProvider.get(), packageManagerProvider.get(), defaultShortcutIconProvider.get());
  }

  public static ShortcutIntentParserOreo_Factory create(
      Provider<LauncherApps> launcherAppsProvider,
      Provider<PackageManager> packageManagerProvider,
      Provider<Drawable> defaultShortcutIconProvider) {
    return new ShortcutIntentParserOreo_Factory(launcherAppsProvider, packageManagerProvider, defaultShortcutIconProvider);
  }

  public static ShortcutIntentParserOreo newInstance(LauncherApps launcherApps,
      PackageManager packageManager, Drawable defaultShortcutIcon) {
    // Argument order matches the constructor's LauncherApps, PackageManager, Drawable parameters.
    return new ShortcutIntentParserOreo(launcherApps, packageManager, defaultShortcutIcon);
  }
}
