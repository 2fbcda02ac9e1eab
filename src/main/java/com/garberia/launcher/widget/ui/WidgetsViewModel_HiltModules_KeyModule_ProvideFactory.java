/*
 * The key flows from WidgetsViewModel_HiltModules.KeyModule.provide() through the null check in
 * the static provide(), and get() returns it unchanged for callers holding the factory.
 */
package com.garberia.launcher.widget.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands the component WidgetsViewModel's key for the Hilt view-model key set; no dependencies, so one
 * shared factory suffices.
 */
public final class WidgetsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Hands out the single holder instance rather than a new factory.
   */
  public static WidgetsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * A null from the module becomes a NullPointerException here.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(WidgetsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final WidgetsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WidgetsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
