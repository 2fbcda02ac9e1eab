/*
 * The key reaches callers through get() or directly through the static provide(); both rest on
 * SettingsNotificationFilterViewModel_HiltModules.KeyModule.provide() and hold no state.
 */
package com.zaldanor.launcher.activities.settings.notifications;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands the component SettingsNotificationFilterViewModel's key for the Hilt view-model key set; no dependencies, so one
 * shared factory suffices.
 */
public final class SettingsNotificationFilterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * No allocation per call: every create() returns the holder's instance.
   */
  public static SettingsNotificationFilterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * A null module result throws NullPointerException rather than giving the set a null key.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SettingsNotificationFilterViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SettingsNotificationFilterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettingsNotificationFilterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
