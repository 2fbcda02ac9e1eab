/*
 * Supplies Android's DevicePolicyManager by passing a Context from the injected provider to
 * AppModule.Companion.providesDevicePolicyManager. A null result is rejected with a
 * NullPointerException from Preconditions.
 */
package com.zaldanor.launcher.di;

import android.app.admin.DevicePolicyManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_Companion_ProvidesDevicePolicyManagerFactory implements Factory<DevicePolicyManager> {
  private final Provider<Context> contextProvider;

  public AppModule_Companion_ProvidesDevicePolicyManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DevicePolicyManager get() {
    // The Context is fetched on each get(), so nothing from an earlier call is reused by this
    // factory.
    return providesDevicePolicyManager(contextProvider.get());
  }

  public static AppModule_Companion_ProvidesDevicePolicyManagerFactory create(
      Provider<Context> contextProvider) {
    // Each call builds a new factory bound to the given Context provider; no shared instance is
    // kept, unlike the dependency-free holder pattern.
    return new AppModule_Companion_ProvidesDevicePolicyManagerFactory(contextProvider);
  }

  public static DevicePolicyManager providesDevicePolicyManager(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.providesDevicePolicyManager(context));
  }
}
