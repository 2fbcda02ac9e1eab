/*
 * Hands Dagger a new LocaleProviderImpl on every get, while create returns one factory that a
 * lazily loaded holder class shares.
 */
package com.garberia.launcher.common.utils;

import dagger.internal.Factory;

public final class LocaleProviderImpl_Factory implements Factory<LocaleProviderImpl> {
  @Override
  public LocaleProviderImpl get() {
    return newInstance();
  }

  public static LocaleProviderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Callable without a factory instance; get simply delegates here.
   */
  public static LocaleProviderImpl newInstance() {
    return new LocaleProviderImpl();
  }

  private static final class InstanceHolder {
    private static final LocaleProviderImpl_Factory INSTANCE = new LocaleProviderImpl_Factory();
  }
}
