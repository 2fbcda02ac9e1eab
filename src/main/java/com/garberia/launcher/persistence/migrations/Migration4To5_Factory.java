/*
 * Supplies Migration4To5 objects through Dagger's Factory interface. The migration needs no
 * arguments, so get() simply builds a new one.
 */
package com.garberia.launcher.persistence.migrations;

import dagger.internal.Factory;

public final class Migration4To5_Factory implements Factory<Migration4To5> {
  @Override
  public Migration4To5 get() {
    return newInstance();
  }

  public static Migration4To5_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Migration4To5 newInstance() {
    return new Migration4To5();
  }

  /**
   * Lazily creates the one factory that every create() call returns.
   */
  private static final class InstanceHolder {
    private static final Migration4To5_Factory INSTANCE = new Migration4To5_Factory();
  }
}
