/*
 * Each get() calls the static provide(), which reads the key from
 * LauncherViewModel_HiltModules.KeyModule and passes it through the null check.
 */
package com.zaldanor.launcher.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands the component LauncherViewModel's key for the Hilt view-model key set; no dependencies, so one
 * shared factory suffices.
 */
public final class LauncherViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Every call gets the same holder instance.
   */
  public static LauncherViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LauncherViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder's class initialisation creates the instance once, on first access.
   */
  private static final class InstanceHolder {
    private static final LauncherViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LauncherViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
