/*
 * Wraps ConcurrencyModule's provideCoroutineContextProvider binding, which yields a
 * ProviderHolder, in a stateless factory reached through create().
 */
package com.garberia.launcher.di;

import app.intents.ProviderHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConcurrencyModule_ProvideCoroutineContextProviderFactory implements Factory<ProviderHolder> {
  @Override
  public ProviderHolder get() {
    return provideCoroutineContextProvider();
  }

  public static ConcurrencyModule_ProvideCoroutineContextProviderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProviderHolder provideCoroutineContextProvider() {
    return Preconditions.checkNotNullFromProvides(ConcurrencyModule.INSTANCE.provideCoroutineContextProvider());
  }

  /**
   * The holder class is initialized only when create() first touches it, and JVM class
   * initialization makes that one-time setup thread-safe without any locking.
   */
  private static final class InstanceHolder {
    private static final ConcurrencyModule_ProvideCoroutineContextProviderFactory INSTANCE = new ConcurrencyModule_ProvideCoroutineContextProviderFactory();
  }
}
