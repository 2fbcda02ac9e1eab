/*
 * Creates Migration7To8 through its no-argument constructor; get() and newInstance() build a new
 * migration per call, while create() always returns one shared factory.
 */
package com.garberia.launcher.persistence.migrations;

import dagger.internal.Factory;

public final class Migration7To8_Factory implements Factory<Migration7To8> {
  @Override
  public Migration7To8 get() {
    return newInstance();
  }

  public static Migration7To8_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Migration7To8 newInstance() {
    return new Migration7To8();
  }

  /**
   * The JVM initializes this holder only when create() first reads INSTANCE, which lazily and
   * thread-safely builds the single factory.
   */
  private static final class InstanceHolder {
    private static final Migration7To8_Factory INSTANCE = new Migration7To8_Factory();
  }
}
