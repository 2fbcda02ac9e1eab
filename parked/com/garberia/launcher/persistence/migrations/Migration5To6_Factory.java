/*
 * Supplies Migration5To6 objects through Dagger's Factory interface: get() builds a new one each
 * call via newInstance, while create() returns one shared factory.
 */
package com.garberia.launcher.persistence.migrations;

import dagger.internal.Factory;

public final class Migration5To6_Factory implements Factory<Migration5To6> {
  @Override
  public Migration5To6 get() {
    return newInstance();
  }

  public static Migration5To6_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Migration5To6 newInstance() {
    return new Migration5To6();
  }

  /**
   * Holds the single factory instance; the JVM initialises this class, and so INSTANCE, only once,
   * on the first create() call.
   */
  private static final class InstanceHolder {
    private static final Migration5To6_Factory INSTANCE = new Migration5To6_Factory();
  }
}
