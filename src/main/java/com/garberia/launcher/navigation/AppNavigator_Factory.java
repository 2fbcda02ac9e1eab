/*
 * Dagger factory for AppNavigator that stores a Context provider. On each get() it resolves that
 * provider and passes the Context to newInstance, so a new navigator is built every time.
 */
package com.garberia.launcher.navigation;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppNavigator_Factory implements Factory<AppNavigator> {
  private final Provider<Context> contextProvider;

  public AppNavigator_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppNavigator get() {
    return newInstance(contextProvider.get());
  }

  public static AppNavigator_Factory create(Provider<Context> contextProvider) {
    return new AppNavigator_Factory(contextProvider);
  }

  public static AppNavigator newInstance(Context context) {
    return new AppNavigator(context);
  }
}
