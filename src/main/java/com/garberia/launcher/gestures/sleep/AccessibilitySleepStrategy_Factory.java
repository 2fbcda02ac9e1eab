/*
 * Builds AccessibilitySleepStrategy instances for Dagger from an Android Context that is fetched
 * from the stored provider on each get() call; create() wraps a provider in a new factory.
 */
package com.garberia.launcher.gestures.sleep;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccessibilitySleepStrategy_Factory implements Factory<AccessibilitySleepStrategy> {
  private final Provider<Context> contextProvider;

  public AccessibilitySleepStrategy_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AccessibilitySleepStrategy get() {
    // Each call asks the provider again and constructs a new strategy, so nothing is cached here.
    return newInstance(contextProvider.get());
  }

  public static AccessibilitySleepStrategy_Factory create(Provider<Context> contextProvider) {
    return new AccessibilitySleepStrategy_Factory(contextProvider);
  }

  public static AccessibilitySleepStrategy newInstance(Context context) {
    return new AccessibilitySleepStrategy(context);
  }
}
