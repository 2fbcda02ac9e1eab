/*
 * Obtains the LauncherApps service for an Application through
 * InstallShortcutJobServiceModule.provideLauncherApps. get() pulls the Application from the stored
 * provider at call time and passes it to the static method. That method throws
 * NullPointerException with the fixed message if the module returns null.
 */
package com.zaldanor.launcher.shortcuts.di;

import android.app.Application;
import android.content.pm.LauncherApps;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/** Provide the {@link LauncherApps} service */
public final class InstallShortcutJobServiceModule_ProvideLauncherAppsFactory implements Factory<LauncherApps> {
  private final Provider<Application> applicationProvider;

  public InstallShortcutJobServiceModule_ProvideLauncherAppsFactory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static InstallShortcutJobServiceModule_ProvideLauncherAppsFactory create(
      Provider<Application> applicationProvider) {
    return new InstallShortcutJobServiceModule_ProvideLauncherAppsFactory(applicationProvider);
  }

  /**
   * Callers that already hold an Application can use this directly and keep the same null check.
   */
  public static LauncherApps provideLauncherApps(Application application) {
    return Preconditions.checkNotNull(
        InstallShortcutJobServiceModule.provideLauncherApps(application), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LauncherApps get() {
    return provideLauncherApps(applicationProvider.get());
  }
}
