/*
 * Hands a PackageManager to the dependency graph by passing the Context from the stored provider
 * to AppModule.Companion and checking the result for null.
 */
package com.zaldanor.launcher.di;

import android.content.Context;
import android.content.pm.PackageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_Companion_ProvidesPackageManagerFactory implements Factory<PackageManager> {
  private final Provider<Context> contextProvider;

  public AppModule_Companion_ProvidesPackageManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PackageManager get() {
    return providesPackageManager(contextProvider.get());
  }

  /**
   * Returns a fresh factory each time, unlike the no-argument factories here, which reuse one
   * instance.
   */
  public static AppModule_Companion_ProvidesPackageManagerFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_Companion_ProvidesPackageManagerFactory(contextProvider);
  }

  /**
   * Usable directly with a Context, bypassing the provider.
   */
  public static PackageManager providesPackageManager(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.providesPackageManager(context));
  }
}
