/*
 * Key factory with no state and no inputs: get() calls the static provide(), which asks
 * SettingsAppsViewModel_HiltModules.KeyModule on each call and checks the answer.
 */
package com.zaldanor.launcher.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands the component SettingsAppsViewModel's key for the Hilt view-model key set; no dependencies, so one
 * shared factory suffices.
 */
public final class SettingsAppsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SettingsAppsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * A null answer throws NullPointerException.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SettingsAppsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The instance is built once, when create() first touches this holder.
   */
  private static final class InstanceHolder {
    private static final SettingsAppsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettingsAppsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
