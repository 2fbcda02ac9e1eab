/*
 * get() forwards to the static provide(), which asks
 * SettingsJalneZoViewModel_HiltModules.KeyModule for the key on every call and stores nothing
 * itself.
 */
package com.garberia.launcher.settings.jalnezo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands the component SettingsJalneZoViewModel's key for the Hilt view-model key set; no dependencies, so one
 * shared factory suffices.
 */
public final class SettingsJalneZoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Always returns the same instance, so every factory built from create() is the same object.
   */
  public static SettingsJalneZoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SettingsJalneZoViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Class initialisation runs once, on first access, so the instance is built lazily.
   */
  private static final class InstanceHolder {
    private static final SettingsJalneZoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettingsJalneZoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
