/*
 * Instance and static paths meet in provide(): get() forwards to it and it asks
 * SettingsHomeScreenViewModel_HiltModules.KeyModule, so both return the same key.
 */
package com.zaldanor.launcher.activities.settings.homescreen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands the component SettingsHomeScreenViewModel's key for the Hilt view-model key set; no dependencies, so one
 * shared factory suffices.
 */
public final class SettingsHomeScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SettingsHomeScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The module's answer is checked for null, and a null throws NullPointerException instead of
   * being returned.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SettingsHomeScreenViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: the instance exists only after the first create().
   */
  private static final class InstanceHolder {
    private static final SettingsHomeScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettingsHomeScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
