/*
 * get() forwards to the static provide(), which fetches the key from
 * NotificationsFilterExceptionsViewModel_HiltModules.KeyModule on every call; the factory has no
 * fields and needs no inputs.
 */
package com.zaldanor.launcher.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands the component NotificationsFilterExceptionsViewModel's key for the Hilt view-model key set; no dependencies, so one
 * shared factory suffices.
 */
public final class NotificationsFilterExceptionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Returns the single shared instance instead of allocating.
   */
  public static NotificationsFilterExceptionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * A null from the module ends in NullPointerException rather than a null key.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(NotificationsFilterExceptionsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final NotificationsFilterExceptionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationsFilterExceptionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
