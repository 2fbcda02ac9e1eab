/*
 * Supplies a Gson instance by calling PersistenceModule.getProvidesGson and throwing a
 * NullPointerException with the given message if that call returns null. Every create() call
 * returns the same factory object.
 */
package com.zaldanor.launcher.persistence.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Provide GSON to rest of application */
public final class PersistenceModule_GetProvidesGsonFactory implements Factory<Gson> {
  public static PersistenceModule_GetProvidesGsonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Each call asks PersistenceModule for the Gson again, and no result is cached here.
   */
  public static Gson getProvidesGson() {
    return Preconditions.checkNotNull(
        PersistenceModule.getProvidesGson(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Gson get() {
    return getProvidesGson();
  }

  /**
   * The nested holder delays building the single factory until create() first reads INSTANCE, and
   * JVM class initialization builds it exactly once.
   */
  private static final class InstanceHolder {
    private static final PersistenceModule_GetProvidesGsonFactory INSTANCE = new PersistenceModule_GetProvidesGsonFactory();
  }
}
