/*
 * Hands out a ConnectivityManager that AppModule.Companion builds from a Context, which the stored
 * provider supplies on each get() call.
 */
package com.zaldanor.launcher.di;

import android.content.Context;
import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_Companion_ProvidesConnectivityManagerFactory implements Factory<ConnectivityManager> {
  private final Provider<Context> contextProvider;

  public AppModule_Companion_ProvidesConnectivityManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityManager get() {
    return providesConnectivityManager(contextProvider.get());
  }

  /**
   * Builds a new factory on every call; nothing is cached here.
   */
  public static AppModule_Companion_ProvidesConnectivityManagerFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_Companion_ProvidesConnectivityManagerFactory(contextProvider);
  }

  /**
   * Static entry point that skips the provider; a null from the module becomes a
   * NullPointerException.
   */
  public static ConnectivityManager providesConnectivityManager(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.providesConnectivityManager(context));
  }
}
