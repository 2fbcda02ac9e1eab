/*
 * Builds the ComponentName used as the admin receiver by passing the injected Context to
 * GesturesModule. Because it keeps a Context provider, create() returns a fresh factory each time
 * instead of a shared one.
 */
package com.garberia.launcher.di;

import android.content.ComponentName;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GesturesModule_ProvidesAdminReceiverFactory implements Factory<ComponentName> {
  private final Provider<Context> contextProvider;

  public GesturesModule_ProvidesAdminReceiverFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ComponentName get() {
    // The Context is fetched when get() runs, not when the factory is built, so the provider is
    // consulted on every call.
    return providesAdminReceiver(contextProvider.get());
  }

  public static GesturesModule_ProvidesAdminReceiverFactory create(
      Provider<Context> contextProvider) {
    return new GesturesModule_ProvidesAdminReceiverFactory(contextProvider);
  }

  public static ComponentName providesAdminReceiver(Context context) {
    return Preconditions.checkNotNullFromProvides(GesturesModule.INSTANCE.providesAdminReceiver(context));
  }
}
