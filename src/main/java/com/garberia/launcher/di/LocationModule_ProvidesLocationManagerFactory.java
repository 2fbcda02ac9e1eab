/*
 * Resolves a LocationManager by passing the injected Context to LocationModule and null-checking
 * the result. Callers either use get() on a factory from create() or call the static
 * providesLocationManager with a Context they already hold.
 */
package com.garberia.launcher.di;

import android.content.Context;
import android.location.LocationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationModule_ProvidesLocationManagerFactory implements Factory<LocationManager> {
  private final Provider<Context> contextProvider;

  public LocationModule_ProvidesLocationManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationManager get() {
    // The Context is requested anew on each call rather than stored.
    return providesLocationManager(contextProvider.get());
  }

  public static LocationModule_ProvidesLocationManagerFactory create(
      Provider<Context> contextProvider) {
    return new LocationModule_ProvidesLocationManagerFactory(contextProvider);
  }

  public static LocationManager providesLocationManager(Context context) {
    return Preconditions.checkNotNullFromProvides(LocationModule.INSTANCE.providesLocationManager(context));
  }
}
