/*
 * get() and the static provide() return the same key, fetched on each call from
 * LauncherAppsEditionViewModel_HiltModules.KeyModule.provide() and checked for null.
 */
package com.zaldanor.launcher.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands the component LauncherAppsEditionViewModel's key for the Hilt view-model key set; no dependencies, so one
 * shared factory suffices.
 */
public final class LauncherAppsEditionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Shares one instance across all callers; the holder builds it lazily.
   */
  public static LauncherAppsEditionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Throws NullPointerException instead of returning a null key.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LauncherAppsEditionViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LauncherAppsEditionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LauncherAppsEditionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
