/*
 * Supplies FontProvider objects through Dagger's Factory interface, and each get() returns a new
 * one; FontProvider needs no arguments, so create() always returns one shared factory.
 */
package com.garberia.launcher;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FontProvider_Factory implements Factory<FontProvider> {
  @Override
  public FontProvider get() {
    return newInstance();
  }

  public static FontProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FontProvider newInstance() {
    return new FontProvider();
  }

  // The holder class delays building the shared factory until create() first reads it, and the JVM
  // runs that initialization once, even with concurrent callers.
  private static final class InstanceHolder {
    private static final FontProvider_Factory INSTANCE = new FontProvider_Factory();
  }
}
