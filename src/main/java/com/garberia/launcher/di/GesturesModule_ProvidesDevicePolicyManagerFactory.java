/*
 * Obtains a DevicePolicyManager by giving the injected Context to GesturesModule; the factory
 * holds only the Context provider and keeps no other state of its own.
 */
package com.garberia.launcher.di;

import android.app.admin.DevicePolicyManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GesturesModule_ProvidesDevicePolicyManagerFactory implements Factory<DevicePolicyManager> {
  private final Provider<Context> contextProvider;

  public GesturesModule_ProvidesDevicePolicyManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DevicePolicyManager get() {
    return providesDevicePolicyManager(contextProvider.get());
  }

  public static GesturesModule_ProvidesDevicePolicyManagerFactory create(
      Provider<Context> contextProvider) {
    return new GesturesModule_ProvidesDevicePolicyManagerFactory(contextProvider);
  }

  public static DevicePolicyManager providesDevicePolicyManager(Context context) {
    // A null result from the module is not passed on: checkNotNullFromProvides throws a
    // NullPointerException at injection time.
    return Preconditions.checkNotNullFromProvides(GesturesModule.INSTANCE.providesDevicePolicyManager(context));
  }
}
