/*
 * Builds BillingManagerImpl objects for Dagger from four providers of their dependencies. create
 * only stores the providers. Each get call asks every provider for a value in a fixed order
 * (context, prefs, analytics logger, purchase validator) and passes the four to newInstance, which
 * calls the constructor. Nothing is cached here, so whether callers share one manager depends on
 * any scope wrapped around this factory.
 */
package com.garberia.launcher.billing;

import android.content.Context;

import com.garberia.launcher.billing.purchase.PurchaseValidator;
import com.garberia.launcher.common.analytics.AnalyticsLogger;
import com.zaldanor.launcher.prefs.Prefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillingManagerImpl_Factory implements Factory<BillingManagerImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  private final Provider<PurchaseValidator> purchaseValidatorProvider;

  public BillingManagerImpl_Factory(Provider<Context> contextProvider,
      Provider<Prefs> prefsProvider, Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<PurchaseValidator> purchaseValidatorProvider) {
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.purchaseValidatorProvider = purchaseValidatorProvider;
  }

  @Override
  public BillingManagerImpl get() {
    // The providers are asked again on every call. A provider that makes new objects therefore
    // gives each manager its own dependencies.
    return newInstance(contextProvider.get(), prefsProvider.get(), analyticsLoggerProvider.get(), purchaseValidatorProvider.get());
  }

  public static BillingManagerImpl_Factory create(Provider<Context> contextProvider,
      Provider<Prefs> prefsProvider, Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<PurchaseValidator> purchaseValidatorProvider) {
    return new BillingManagerImpl_Factory(contextProvider, prefsProvider, analyticsLoggerProvider, purchaseValidatorProvider);
  }

  public static BillingManagerImpl newInstance(Context context, Prefs prefs,
      AnalyticsLogger analyticsLogger, PurchaseValidator purchaseValidator) {
    return new BillingManagerImpl(context, prefs, analyticsLogger, purchaseValidator);
  }
}
