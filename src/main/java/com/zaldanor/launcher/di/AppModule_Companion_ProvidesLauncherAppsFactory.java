/*
 * Makes LauncherApps available to the dependency graph by pulling a Context from the stored
 * provider, letting AppModule.Companion derive the service from it, and null-checking the result.
 */
package com.zaldanor.launcher.di;

import android.content.Context;
import android.content.pm.LauncherApps;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_Companion_ProvidesLauncherAppsFactory implements Factory<LauncherApps> {
  private final Provider<Context> contextProvider;

  public AppModule_Companion_ProvidesLauncherAppsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LauncherApps get() {
    // The Context is looked up at call time, not when the factory is built.
    return providesLauncherApps(contextProvider.get());
  }

  public static AppModule_Companion_ProvidesLauncherAppsFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_Companion_ProvidesLauncherAppsFactory(contextProvider);
  }

  public static LauncherApps providesLauncherApps(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.providesLauncherApps(context));
  }
}
