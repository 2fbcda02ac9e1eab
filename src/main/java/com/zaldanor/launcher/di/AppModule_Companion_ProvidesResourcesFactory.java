/*
 * Dagger factory for Resources: get() takes a Context from contextProvider and hands it to the
 * static providesResources, which both get() and direct callers use to reach
 * AppModule.Companion.providesResources.
 */
package com.zaldanor.launcher.di;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_Companion_ProvidesResourcesFactory implements Factory<Resources> {
  private final Provider<Context> contextProvider;

  public AppModule_Companion_ProvidesResourcesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Resources get() {
    // Nothing is cached: each get() asks the provider and the module again.
    return providesResources(contextProvider.get());
  }

  public static AppModule_Companion_ProvidesResourcesFactory create(Provider<Context> contextProvider) {
    return new AppModule_Companion_ProvidesResourcesFactory(contextProvider);
  }

  /**
   * A null from the module throws NullPointerException.
   */
  public static Resources providesResources(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.providesResources(context));
  }
}
