/*
 * create() hands out one lazily built instance whose get() goes through the static provide(), so
 * the key comes from AppSelectionViewModel_HiltModules.KeyModule either way.
 */
package com.zaldanor.launcher.activities.settings.apps;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands the component AppSelectionViewModel's key for the Hilt view-model key set; no dependencies, so one
 * shared factory suffices.
 */
public final class AppSelectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AppSelectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * checkNotNullFromProvides turns a null key into a NullPointerException.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AppSelectionViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Initialised once, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final AppSelectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AppSelectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
