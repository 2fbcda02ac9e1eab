/*
 * Supplies ObserveDateChanges objects, each built around a Context taken from the provider on
 * every get() call; create() and the constructor only store that provider.
 */
package com.garberia.launcher.interactors;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveDateChanges_Factory implements Factory<ObserveDateChanges> {
  private final Provider<Context> contextProvider;

  public ObserveDateChanges_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ObserveDateChanges get() {
    return newInstance(contextProvider.get());
  }

  public static ObserveDateChanges_Factory create(Provider<Context> contextProvider) {
    return new ObserveDateChanges_Factory(contextProvider);
  }

  /**
   * Constructs directly from a given Context without going through any provider.
   */
  public static ObserveDateChanges newInstance(Context context) {
    return new ObserveDateChanges(context);
  }
}
