/*
 * Produces billing manager instances from a PurchaseValidator, a PurchasesApi, an AnalyticsLogger
 * and a ProviderHolder. The public constructor and create() just store the four providers, so
 * nothing is resolved until get() is called. get() then pulls each value from its provider and
 * hands them to newInstance, which calls the constructor.
 */
package com.garberia.launcher.billing;

import com.garberia.launcher.billing.purchase.PurchaseValidator;
import com.garberia.launcher.billing.revenuecat.PurchasesApi;
import app.intents.ProviderHolder;
import com.garberia.launcher.common.analytics.AnalyticsLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RevenueCatBillingManager_Factory implements Factory<RevenueCatBillingManager> {
  private final Provider<PurchaseValidator> purchaseValidatorProvider;

  // The PurchasesApi type is also an input to the purchase validator's factory, so building one
  // billing manager can request a PurchasesApi twice, once directly and once through the
  // validator.
  private final Provider<PurchasesApi> purchasesProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  // Yields the ProviderHolder that the constructor receives as its dispatchers argument.
  private final Provider<ProviderHolder> dispatchersProvider;

  public RevenueCatBillingManager_Factory(Provider<PurchaseValidator> purchaseValidatorProvider,
      Provider<PurchasesApi> purchasesProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<ProviderHolder> dispatchersProvider) {
    this.purchaseValidatorProvider = purchaseValidatorProvider;
    this.purchasesProvider = purchasesProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public RevenueCatBillingManager get() {
    // Providers run left to right; if one throws, the later ones are never called and the
    // exception reaches the caller of get().
    return newInstance(purchaseValidatorProvider.get(), purchasesProvider.get(), analyticsLoggerProvider.get(), dispatchersProvider.get());
  }

  public static RevenueCatBillingManager_Factory create(
      Provider<PurchaseValidator> purchaseValidatorProvider,
      Provider<PurchasesApi> purchasesProvider, Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<ProviderHolder> dispatchersProvider) {
    return new RevenueCatBillingManager_Factory(purchaseValidatorProvider, purchasesProvider, analyticsLoggerProvider, dispatchersProvider);
  }

  public static RevenueCatBillingManager newInstance(PurchaseValidator purchaseValidator,
      PurchasesApi purchases, AnalyticsLogger analyticsLogger,
      ProviderHolder dispatchers) {
    return new RevenueCatBillingManager(purchaseValidator, purchases, analyticsLogger, dispatchers);
  }
}
