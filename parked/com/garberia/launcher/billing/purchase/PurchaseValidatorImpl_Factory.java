/*
 * Supplies PurchaseValidatorImpl objects: each get pulls Prefs and AnalyticsLogger from their
 * providers and passes them to newInstance, which calls the constructor. create only stores the
 * two providers, so every get builds a new validator unless an outer scope wraps this factory.
 */
package com.garberia.launcher.billing.purchase;

import com.garberia.launcher.common.analytics.AnalyticsLogger;
import com.zaldanor.launcher.prefs.Prefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseValidatorImpl_Factory implements Factory<PurchaseValidatorImpl> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  public PurchaseValidatorImpl_Factory(Provider<Prefs> prefsProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider) {
    this.prefsProvider = prefsProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public PurchaseValidatorImpl get() {
    return newInstance(prefsProvider.get(), analyticsLoggerProvider.get());
  }

  public static PurchaseValidatorImpl_Factory create(Provider<Prefs> prefsProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider) {
    return new PurchaseValidatorImpl_Factory(prefsProvider, analyticsLoggerProvider);
  }

  /**
   * Takes ready values instead of providers, so a validator can be built directly without going
   * through get.
   */
  public static PurchaseValidatorImpl newInstance(Prefs prefs, AnalyticsLogger analyticsLogger) {
    return new PurchaseValidatorImpl(prefs, analyticsLogger);
  }
}
