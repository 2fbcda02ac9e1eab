/*
 * Creates ObserveBatteryState objects from an Android Context fetched through the held provider;
 * each get() makes a new observer, and newInstance() serves callers that already hold a Context.
 */
package com.garberia.launcher.interactors;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveBatteryState_Factory implements Factory<ObserveBatteryState> {
  private final Provider<Context> contextProvider;

  public ObserveBatteryState_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ObserveBatteryState get() {
    // The Context lookup is deferred to this point rather than done when the factory is built.
    return newInstance(contextProvider.get());
  }

  public static ObserveBatteryState_Factory create(Provider<Context> contextProvider) {
    return new ObserveBatteryState_Factory(contextProvider);
  }

  public static ObserveBatteryState newInstance(Context context) {
    return new ObserveBatteryState(context);
  }
}
