/*
 * Creates IsOnlineImpl objects from an injected ConnectivityManager. Each get() resolves the
 * manager and constructs a new IsOnlineImpl, with no caching in this factory.
 */
package com.zaldanor.launcher.util;

import android.net.ConnectivityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IsOnlineImpl_Factory implements Factory<IsOnlineImpl> {
  private final Provider<ConnectivityManager> connectivityManagerProvider;

  public IsOnlineImpl_Factory(Provider<ConnectivityManager> connectivityManagerProvider) {
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override
  public IsOnlineImpl get() {
    return newInstance(connectivityManagerProvider.get());
  }

  public static IsOnlineImpl_Factory create(
      Provider<ConnectivityManager> connectivityManagerProvider) {
    return new IsOnlineImpl_Factory(connectivityManagerProvider);
  }

  /**
   * Callers that already have a ConnectivityManager can use this directly, bypassing the provider.
   */
  public static IsOnlineImpl newInstance(ConnectivityManager connectivityManager) {
    return new IsOnlineImpl(connectivityManager);
  }
}
