/*
 * Produces a fresh PendingIntentCache on every get; the factory keeps no reference to what it
 * returns, so it does no caching of its own.
 */
package com.garberia.launcher.common.utils;

import dagger.internal.Factory;

public final class PendingIntentCache_Factory implements Factory<PendingIntentCache> {
  @Override
  public PendingIntentCache get() {
    return newInstance();
  }

  public static PendingIntentCache_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PendingIntentCache newInstance() {
    return new PendingIntentCache();
  }

  private static final class InstanceHolder {
    private static final PendingIntentCache_Factory INSTANCE = new PendingIntentCache_Factory();
  }
}
