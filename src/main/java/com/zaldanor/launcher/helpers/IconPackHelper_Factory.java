/*
 * Supplies IconPackHelper objects through Dagger with no dependencies: create always returns the
 * single shared factory from InstanceHolder, and every get() builds a new IconPackHelper through
 * newInstance.
 */
package com.zaldanor.launcher.helpers;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class IconPackHelper_Factory implements Factory<IconPackHelper> {
  @Override
  public IconPackHelper get() {
    return newInstance();
  }

  public static IconPackHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IconPackHelper newInstance() {
    return new IconPackHelper();
  }

  private static final class InstanceHolder {
    private static final IconPackHelper_Factory INSTANCE = new IconPackHelper_Factory();
  }
}
