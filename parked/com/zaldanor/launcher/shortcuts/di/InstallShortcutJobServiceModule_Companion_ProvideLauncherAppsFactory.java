/*
 * Supplies LauncherApps for dependency injection by taking a Context from the held provider on
 * each get() and passing it to the module companion's provideLauncherApps. Nothing is cached, so
 * every call asks the provider and the module again.
 */
package com.zaldanor.launcher.shortcuts.di;

import android.content.Context;
import android.content.pm.LauncherApps;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InstallShortcutJobServiceModule_Companion_ProvideLauncherAppsFactory implements Factory<LauncherApps> {
  private final Provider<Context> contextProvider;

  public InstallShortcutJobServiceModule_Companion_ProvideLauncherAppsFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LauncherApps get() {
    return provideLauncherApps(contextProvider.get());
  }

  public static InstallShortcutJobServiceModule_Companion_ProvideLauncherAppsFactory create(
      Provider<Context> contextProvider) {
    return new InstallShortcutJobServiceModule_Companion_ProvideLauncherAppsFactory(contextProvider);
  }

  public static LauncherApps provideLauncherApps(Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get() never hands out null.
    return Preconditions.checkNotNullFromProvides(InstallShortcutJobServiceModule.Companion.provideLauncherApps(context));
  }
}
