/*
 * Constructs the purchase validator from a PurchasesApi and a Prefs object, both taken from
 * injected providers each time get() runs. create() and the constructor only store the providers,
 * and newInstance does the construction from already-resolved values.
 */
package com.garberia.launcher.billing.purchase;

import com.garberia.launcher.billing.revenuecat.PurchasesApi;
import com.zaldanor.launcher.prefs.Prefs;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RevenueCatPurchaseValidator_Factory implements Factory<RevenueCatPurchaseValidator> {
  private final Provider<PurchasesApi> purchasesProvider;

  private final Provider<Prefs> prefsProvider;

  public RevenueCatPurchaseValidator_Factory(Provider<PurchasesApi> purchasesProvider,
      Provider<Prefs> prefsProvider) {
    this.purchasesProvider = purchasesProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public RevenueCatPurchaseValidator get() {
    // The PurchasesApi provider is queried before the Prefs provider, and every call yields a new
    // validator.
    return newInstance(purchasesProvider.get(), prefsProvider.get());
  }

  public static RevenueCatPurchaseValidator_Factory create(Provider<PurchasesApi> purchasesProvider,
      Provider<Prefs> prefsProvider) {
    return new RevenueCatPurchaseValidator_Factory(purchasesProvider, prefsProvider);
  }

  public static RevenueCatPurchaseValidator newInstance(PurchasesApi purchases, Prefs prefs) {
    return new RevenueCatPurchaseValidator(purchases, prefs);
  }
}
