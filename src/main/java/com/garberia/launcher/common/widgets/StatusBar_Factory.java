/*
 * Builds a StatusBar from the Context the provider returns, calling the provider once per get.
 */
package com.garberia.launcher.common.widgets;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StatusBar_Factory implements Factory<StatusBar> {
  private final Provider<Context> contextProvider;

  public StatusBar_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StatusBar get() {
    return newInstance(contextProvider.get());
  }

  public static StatusBar_Factory create(Provider<Context> contextProvider) {
    return new StatusBar_Factory(contextProvider);
  }

  /**
   * Static entry point that also works without a provider when a Context is already at hand.
   */
  public static StatusBar newInstance(Context context) {
    return new StatusBar(context);
  }
}
