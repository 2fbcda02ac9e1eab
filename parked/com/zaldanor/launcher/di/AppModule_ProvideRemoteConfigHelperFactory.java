/*
 * Supplies RemoteConfigHelper from AppModule. It needs no other bindings, so the factory holds
 * only the module and defers to the static method.
 */
package com.zaldanor.launcher.di;

import com.zaldanor.launcher.helpers.RemoteConfigHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideRemoteConfigHelperFactory implements Factory<RemoteConfigHelper> {
  private final AppModule module;

  public AppModule_ProvideRemoteConfigHelperFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public RemoteConfigHelper get() {
    // Calls the module on every get(). This class itself keeps no instance between calls.
    return provideRemoteConfigHelper(module);
  }

  public static AppModule_ProvideRemoteConfigHelperFactory create(AppModule module) {
    return new AppModule_ProvideRemoteConfigHelperFactory(module);
  }

  /**
   * Throws NullPointerException with the message below if the module returns null, so callers
   * never receive null.
   */
  public static RemoteConfigHelper provideRemoteConfigHelper(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideRemoteConfigHelper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
