/*
 * Dagger factory that builds a LocationProvider from a Context and a LocationManager. Both
 * providers are stored unresolved, and each get() resolves them in that order before newInstance
 * calls the constructor, so every call produces a separate LocationProvider.
 */
package com.garberia.launcher.location;

import android.content.Context;
import android.location.LocationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationProvider_Factory implements Factory<LocationProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<LocationManager> locationManagerProvider;

  public LocationProvider_Factory(Provider<Context> contextProvider,
      Provider<LocationManager> locationManagerProvider) {
    this.contextProvider = contextProvider;
    this.locationManagerProvider = locationManagerProvider;
  }

  @Override
  public LocationProvider get() {
    // The context is resolved before the location manager. If contextProvider throws,
    // locationManagerProvider is never asked for a value.
    return newInstance(contextProvider.get(), locationManagerProvider.get());
  }

  public static LocationProvider_Factory create(Provider<Context> contextProvider,
      Provider<LocationManager> locationManagerProvider) {
    return new LocationProvider_Factory(contextProvider, locationManagerProvider);
  }

  public static LocationProvider newInstance(Context context, LocationManager locationManager) {
    return new LocationProvider(context, locationManager);
  }
}
