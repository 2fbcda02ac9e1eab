/*
 * Builds ObserveNetworkConnectivity from Android's ConnectivityManager, an IsOnline check and a
 * ProviderHolder. The three providers are stored at construction, and each get() resolves them in
 * declaration order before newInstance() calls the constructor. IsOnline is the same type that
 * GetCurrentWeather_Factory passes into GetCurrentWeather.
 */
package com.garberia.launcher.interactors;

import android.net.ConnectivityManager;

import app.intents.ProviderHolder;
import com.garberia.launcher.common.utils.IsOnline;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveNetworkConnectivity_Factory implements Factory<ObserveNetworkConnectivity> {
  /**
   * Provider of a system service; the factory never touches a Context, so obtaining the manager is
   * left to whatever supplies this provider.
   */
  private final Provider<ConnectivityManager> connectivityManagerProvider;

  private final Provider<IsOnline> isOnlineProvider;

  private final Provider<ProviderHolder> dispatchersProvider;

  public ObserveNetworkConnectivity_Factory(
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<IsOnline> isOnlineProvider,
      Provider<ProviderHolder> dispatchersProvider) {
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.isOnlineProvider = isOnlineProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ObserveNetworkConnectivity get() {
    // No result is cached, so two calls give two separate observers.
    return newInstance(connectivityManagerProvider.get(), isOnlineProvider.get(), dispatchersProvider.get());
  }

  public static ObserveNetworkConnectivity_Factory create(
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<IsOnline> isOnlineProvider,
      Provider<ProviderHolder> dispatchersProvider) {
    return new ObserveNetworkConnectivity_Factory(connectivityManagerProvider, isOnlineProvider, dispatchersProvider);
  }

  public static ObserveNetworkConnectivity newInstance(ConnectivityManager connectivityManager,
      IsOnline isOnline, ProviderHolder dispatchers) {
    return new ObserveNetworkConnectivity(connectivityManager, isOnline, dispatchers);
  }
}
