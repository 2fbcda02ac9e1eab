/*
 * Serves the DeveloperMenu binding from DebugModule: get and the static
 * providesDeveloperMenu$app_release both delegate to the module's providesDeveloperMenu$launcher
 * method.
 */
package com.garberia.launcher.di;

import com.garberia.launcher.common.DeveloperMenu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DebugModule_ProvidesDeveloperMenu$app_releaseFactory implements Factory<DeveloperMenu> {
  @Override
  public DeveloperMenu get() {
    return providesDeveloperMenu$app_release();
  }

  public static DebugModule_ProvidesDeveloperMenu$app_releaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Static so a component can call it directly without a factory instance; a null from the module
   * raises a NullPointerException here.
   */
  public static DeveloperMenu providesDeveloperMenu$app_release() {
    return Preconditions.checkNotNullFromProvides(DebugModule.INSTANCE.providesDeveloperMenu$launcher());
  }

  private static final class InstanceHolder {
    private static final DebugModule_ProvidesDeveloperMenu$app_releaseFactory INSTANCE = new DebugModule_ProvidesDeveloperMenu$app_releaseFactory();
  }
}
