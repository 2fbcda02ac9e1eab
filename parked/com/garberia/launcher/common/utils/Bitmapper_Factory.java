/*
 * Supplies a new Bitmapper on every get call, while create hands out one shared factory instance.
 */
package com.garberia.launcher.common.utils;

import dagger.internal.Factory;

public final class Bitmapper_Factory implements Factory<Bitmapper> {
  @Override
  public Bitmapper get() {
    return newInstance();
  }

  public static Bitmapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Bitmapper newInstance() {
    return new Bitmapper();
  }

  /**
   * The JVM initializes INSTANCE lazily, on the first create call.
   */
  private static final class InstanceHolder {
    private static final Bitmapper_Factory INSTANCE = new Bitmapper_Factory();
  }
}
