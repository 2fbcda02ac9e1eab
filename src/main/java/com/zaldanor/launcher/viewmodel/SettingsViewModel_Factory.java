/*
 * Builds SettingsViewModel objects for Dagger. The constructor stores five providers. Each get()
 * call asks every provider for a value, in a fixed order, and passes the results to newInstance,
 * which calls the SettingsViewModel constructor. create is a static alternative to the
 * constructor, and newInstance lets callers that already hold the five dependencies skip the
 * providers.
 */
package com.zaldanor.launcher.viewmodel;

import com.garberia.launcher.billing.BillingManager;
import com.garberia.launcher.billing.revenuecat.PurchasesApi;
import com.garberia.launcher.common.analytics.AnalyticsLogger;
import com.zaldanor.launcher.helpers.NotificationModeLiveData;
import com.zaldanor.launcher.prefs.Prefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<NotificationModeLiveData> notificationModeLiveDataProvider;

  private final Provider<PurchasesApi> purchasesApiProvider;

  private final Provider<BillingManager> billingManagerProvider;

  public SettingsViewModel_Factory(Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<Prefs> prefsProvider,
      Provider<NotificationModeLiveData> notificationModeLiveDataProvider,
      Provider<PurchasesApi> purchasesApiProvider,
      Provider<BillingManager> billingManagerProvider) {
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.prefsProvider = prefsProvider;
    this.notificationModeLiveDataProvider = notificationModeLiveDataProvider;
    this.purchasesApiProvider = purchasesApiProvider;
    this.billingManagerProvider = billingManagerProvider;
  }

  /**
   * The providers are read again on every call. A scoped provider may hand back the same object
   * each time, while an unscoped one may build a new one.
   */
  @Override
  public SettingsViewModel get() {
    // The argument order must match newInstance's parameter list exactly: analytics, prefs,
    // notification mode, purchases, billing.
    return newInstance(analyticsLoggerProvider.get(), prefsProvider.get(), notificationModeLiveDataProvider.get(), purchasesApiProvider.get(), billingManagerProvider.get());
  }

  public static SettingsViewModel_Factory create(
      Provider<AnalyticsLogger> analyticsLoggerProvider, Provider<Prefs> prefsProvider,
      Provider<NotificationModeLiveData> notificationModeLiveDataProvider,
      Provider<PurchasesApi> purchasesApiProvider,
      Provider<BillingManager> billingManagerProvider) {
    return new SettingsViewModel_Factory(analyticsLoggerProvider, prefsProvider, notificationModeLiveDataProvider, purchasesApiProvider, billingManagerProvider);
  }

  /**
   * Performs no null checks; each argument is forwarded to the constructor as given.
   */
  public static SettingsViewModel newInstance(AnalyticsLogger analyticsLogger, Prefs prefs,
      NotificationModeLiveData notificationModeLiveData, PurchasesApi purchasesApi,
      BillingManager billingManager) {
    return new SettingsViewModel(analyticsLogger, prefs, notificationModeLiveData, purchasesApi, billingManager);
  }
}
