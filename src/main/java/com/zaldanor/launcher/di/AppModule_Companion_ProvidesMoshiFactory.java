/*
 * Supplies a Moshi instance from AppModule.Companion to the dependency graph after a null check.
 * Because it has no inputs, the factory itself is a single shared instance.
 */
package com.zaldanor.launcher.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_Companion_ProvidesMoshiFactory implements Factory<Moshi> {
  @Override
  public Moshi get() {
    return providesMoshi();
  }

  public static AppModule_Companion_ProvidesMoshiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * A null from the module raises NullPointerException.
   */
  public static Moshi providesMoshi() {
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.providesMoshi());
  }

  private static final class InstanceHolder {
    private static final AppModule_Companion_ProvidesMoshiFactory INSTANCE = new AppModule_Companion_ProvidesMoshiFactory();
  }
}
