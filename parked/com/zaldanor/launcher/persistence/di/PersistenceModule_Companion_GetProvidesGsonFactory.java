/*
 * Hands out the Gson built by the persistence module's companion. A single shared factory instance
 * is used because the factory holds no state.
 */
package com.zaldanor.launcher.persistence.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersistenceModule_Companion_GetProvidesGsonFactory implements Factory<Gson> {
  @Override
  public Gson get() {
    return getProvidesGson();
  }

  public static PersistenceModule_Companion_GetProvidesGsonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Gson getProvidesGson() {
    // Throws rather than returning null if the companion yields no Gson.
    return Preconditions.checkNotNullFromProvides(PersistenceModule.Companion.getProvidesGson());
  }

  /**
   * The holder class delays creating the single factory until create first reads INSTANCE, and
   * relies on class initialization for thread-safe lazy setup.
   */
  private static final class InstanceHolder {
    private static final PersistenceModule_Companion_GetProvidesGsonFactory INSTANCE = new PersistenceModule_Companion_GetProvidesGsonFactory();
  }
}
