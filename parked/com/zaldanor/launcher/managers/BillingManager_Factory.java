/*
 * Builds BillingManager objects for Dagger's dependency graph. The factory keeps one Provider per
 * constructor argument; get() asks each provider for a value and hands all four to newInstance,
 * which calls the constructor.
 */
package com.zaldanor.launcher.managers;

import android.content.Context;

import com.garberia.launcher.billing.di.BillingApi;
import com.garberia.launcher.common.analytics.AnalyticsLogger;
import com.zaldanor.launcher.prefs.Prefs;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BillingManager_Factory implements Factory<BillingManager> {
  // Providers are stored unresolved, so dependencies are fetched only when get() runs, not when
  // the factory is built.
  private final Provider<Context> contextProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  private final Provider<BillingApi> billingApiProvider;

  public BillingManager_Factory(Provider<Context> contextProvider,
      Provider<Prefs> prefsProvider, Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<BillingApi> billingApiProvider) {
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.billingApiProvider = billingApiProvider;
  }

  @Override
  public BillingManager get() {
    // Values are requested in constructor order (context, prefs, analytics logger, billing API),
    // and nothing is cached, so every call yields a new BillingManager.
    return newInstance(contextProvider.get(), prefsProvider.get(), analyticsLoggerProvider.get(), billingApiProvider.get());
  }

  public static BillingManager_Factory create(Provider<Context> contextProvider,
      Provider<Prefs> prefsProvider, Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<BillingApi> billingApiProvider) {
    return new BillingManager_Factory(contextProvider, prefsProvider, analyticsLoggerProvider, billingApiProvider);
  }

  // Builds a BillingManager directly from already-resolved values, bypassing the providers.
  public static BillingManager newInstance(Context context, Prefs prefs,
      AnalyticsLogger analyticsLogger, BillingApi billingApi) {
    return new BillingManager(context, prefs, analyticsLogger, billingApi);
  }
}
