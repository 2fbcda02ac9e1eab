/*
 * Exposes CapabilitiesModule's CanReadInstalledApps binding through a Dagger factory that needs no
 * inputs, so a single shared factory object serves every request.
 */
package com.garberia.launcher.di;

import com.garberia.launcher.capabilities.CanReadInstalledApps;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CapabilitiesModule_ProvidesCanReadInstalledAppsFactory implements Factory<CanReadInstalledApps> {
  @Override
  public CanReadInstalledApps get() {
    return providesCanReadInstalledApps();
  }

  public static CapabilitiesModule_ProvidesCanReadInstalledAppsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CanReadInstalledApps providesCanReadInstalledApps() {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a bad binding fails at once instead of passing null on.
    return Preconditions.checkNotNullFromProvides(CapabilitiesModule.INSTANCE.providesCanReadInstalledApps());
  }

  private static final class InstanceHolder {
    private static final CapabilitiesModule_ProvidesCanReadInstalledAppsFactory INSTANCE = new CapabilitiesModule_ProvidesCanReadInstalledAppsFactory();
  }
}
