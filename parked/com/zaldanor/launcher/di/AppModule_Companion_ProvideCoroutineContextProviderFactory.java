/*
 * Supplies a CoroutineContextProvider from AppModule.Companion and fails with a
 * NullPointerException if the module returns null. The factory needs no dependencies, so a single
 * shared instance serves every caller of create().
 */
package com.zaldanor.launcher.di;

import com.garberia.launcher.common.CoroutineContextProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_Companion_ProvideCoroutineContextProviderFactory implements Factory<CoroutineContextProvider> {
  @Override
  public CoroutineContextProvider get() {
    return provideCoroutineContextProvider();
  }

  public static AppModule_Companion_ProvideCoroutineContextProviderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineContextProvider provideCoroutineContextProvider() {
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.provideCoroutineContextProvider());
  }

  /**
   * Lazy holder: INSTANCE is built only when create() first touches this class, and JVM class
   * initialization runs that construction once, even across threads.
   */
  private static final class InstanceHolder {
    private static final AppModule_Companion_ProvideCoroutineContextProviderFactory INSTANCE = new AppModule_Companion_ProvideCoroutineContextProviderFactory();
  }
}
