/*
 * Supplies a RevenueCatModule.Companion-built PurchasesConfiguration from an injected Context
 * provider, failing with an exception if the companion returns null. The factory keeps only the
 * provider, so the Context is resolved each time get() runs rather than when the factory is
 * created.
 */
package com.garberia.launcher.billing.di;

import android.content.Context;

import com.revenuecat.purchases.PurchasesConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RevenueCatModule_Companion_ProvidesConfigurationFactory implements Factory<PurchasesConfiguration> {
  private final Provider<Context> contextProvider;

  public RevenueCatModule_Companion_ProvidesConfigurationFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PurchasesConfiguration get() {
    // Each get() asks the provider for a Context again and calls the companion method with it, so
    // no configuration is cached here.
    return providesConfiguration(contextProvider.get());
  }

  public static RevenueCatModule_Companion_ProvidesConfigurationFactory create(
      Provider<Context> contextProvider) {
    return new RevenueCatModule_Companion_ProvidesConfigurationFactory(contextProvider);
  }

  public static PurchasesConfiguration providesConfiguration(Context context) {
    return Preconditions.checkNotNullFromProvides(RevenueCatModule.Companion.providesConfiguration(context));
  }
}
