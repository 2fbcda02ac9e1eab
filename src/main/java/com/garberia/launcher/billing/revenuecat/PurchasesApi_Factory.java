/*
 * Creates PurchasesApi objects, the type that the billing manager and purchase validator factories
 * receive through providers. Its four inputs are an ObserveNetworkConnectivity, Prefs, an
 * AnalyticsLogger and a ProviderHolder. The factory holds their providers, resolves them on each
 * get(), and passes the results to newInstance, which calls the PurchasesApi constructor.
 */
package com.garberia.launcher.billing.revenuecat;

import app.intents.ProviderHolder;
import com.garberia.launcher.common.analytics.AnalyticsLogger;
import com.garberia.launcher.interactors.ObserveNetworkConnectivity;
import com.zaldanor.launcher.prefs.Prefs;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PurchasesApi_Factory implements Factory<PurchasesApi> {
  // Supplies the ObserveNetworkConnectivity instance, the first constructor argument.
  private final Provider<ObserveNetworkConnectivity> observeNetworkConnectivityProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  private final Provider<ProviderHolder> dispatchersProvider;

  public PurchasesApi_Factory(
      Provider<ObserveNetworkConnectivity> observeNetworkConnectivityProvider,
      Provider<Prefs> prefsProvider, Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<ProviderHolder> dispatchersProvider) {
    this.observeNetworkConnectivityProvider = observeNetworkConnectivityProvider;
    this.prefsProvider = prefsProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public PurchasesApi get() {
    // Each call asks all four providers again, left to right, and builds a separate PurchasesApi;
    // holding the factory does not keep one instance alive.
    return newInstance(observeNetworkConnectivityProvider.get(), prefsProvider.get(), analyticsLoggerProvider.get(), dispatchersProvider.get());
  }

  public static PurchasesApi_Factory create(
      Provider<ObserveNetworkConnectivity> observeNetworkConnectivityProvider,
      Provider<Prefs> prefsProvider, Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<ProviderHolder> dispatchersProvider) {
    return new PurchasesApi_Factory(observeNetworkConnectivityProvider, prefsProvider, analyticsLoggerProvider, dispatchersProvider);
  }

  // Direct construction path for callers that already hold resolved dependencies, with arguments
  // in the constructor's order.
  public static PurchasesApi newInstance(ObserveNetworkConnectivity observeNetworkConnectivity,
      Prefs prefs, AnalyticsLogger analyticsLogger, ProviderHolder dispatchers) {
    return new PurchasesApi(observeNetworkConnectivity, prefs, analyticsLogger, dispatchers);
  }
}
