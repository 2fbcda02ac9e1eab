/*
 * Both get() and the static provide() return whatever KeyModule.provide() gives, so generated code
 * can use the shared factory object or call provide() without one.
 */
package com.garberia.launcher.settings.gestures;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands the component SettingsGesturesViewModel's key for the Hilt view-model key set; no dependencies, so one
 * shared factory suffices.
 */
public final class SettingsGesturesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SettingsGesturesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Throws NullPointerException if the module hands back null, so no null key reaches the set.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SettingsGesturesViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Loaded on the first create() call, when class initialisation builds the one instance.
   */
  private static final class InstanceHolder {
    private static final SettingsGesturesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettingsGesturesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
