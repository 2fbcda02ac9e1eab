/*
 * Creates ProSignUpActivityViewModel instances by resolving a BillingManager, a Prefs and an
 * AnalyticsLogger provider on each get() and passing the results to the constructor through
 * newInstance.
 */
package com.zaldanor.launcher.viewmodel;

import com.garberia.launcher.billing.BillingManager;
import com.garberia.launcher.common.analytics.AnalyticsLogger;
import com.zaldanor.launcher.prefs.Prefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProSignUpActivityViewModel_Factory implements Factory<ProSignUpActivityViewModel> {
  private final Provider<BillingManager> billingManagerProvider;

  /**
   * Bound by Prefs, not AppPreferences, so it is a different binding from
   * LauncherViewModel_Factory's prefsProvider.
   */
  private final Provider<Prefs> prefsProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  public ProSignUpActivityViewModel_Factory(Provider<BillingManager> billingManagerProvider,
      Provider<Prefs> prefsProvider, Provider<AnalyticsLogger> analyticsLoggerProvider) {
    this.billingManagerProvider = billingManagerProvider;
    this.prefsProvider = prefsProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public ProSignUpActivityViewModel get() {
    // Each call builds a new view model. The billing provider is asked first, so a failure there
    // stops the other two from being requested.
    return newInstance(billingManagerProvider.get(), prefsProvider.get(), analyticsLoggerProvider.get());
  }

  public static ProSignUpActivityViewModel_Factory create(
      Provider<BillingManager> billingManagerProvider, Provider<Prefs> prefsProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider) {
    return new ProSignUpActivityViewModel_Factory(billingManagerProvider, prefsProvider, analyticsLoggerProvider);
  }

  public static ProSignUpActivityViewModel newInstance(BillingManager billingManager, Prefs prefs,
      AnalyticsLogger analyticsLogger) {
    return new ProSignUpActivityViewModel(billingManager, prefs, analyticsLogger);
  }
}
