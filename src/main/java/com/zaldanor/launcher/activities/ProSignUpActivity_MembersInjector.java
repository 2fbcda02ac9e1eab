/*
 * Sets four fields on a ProSignUpActivity that already exists: prefs through
 * BaseActivity_MembersInjector, then billingManager, isOnline and analyticsLogger through static
 * setters in this class. create or the constructor captures the providers, and injectMembers calls
 * get() once on each of them per call.
 */
package com.zaldanor.launcher.activities;

import app.purchase.PurchaseManager;
import app.purchase.PurchaseService;
import com.garberia.launcher.common.analytics.AnalyticsLogger;
import com.garberia.launcher.common.utils.IsOnline;
import com.zaldanor.launcher.prefs.Prefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProSignUpActivity_MembersInjector implements MembersInjector<ProSignUpActivity> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<PurchaseManager> billingManagerProvider;

  private final Provider<IsOnline> isOnlineProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  /**
   * Stores the providers only; nothing is fetched until injectMembers runs.
   */
  public ProSignUpActivity_MembersInjector(Provider<Prefs> prefsProvider,
      Provider<PurchaseManager> billingManagerProvider, Provider<IsOnline> isOnlineProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider) {
    this.prefsProvider = prefsProvider;
    this.billingManagerProvider = billingManagerProvider;
    this.isOnlineProvider = isOnlineProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  public static MembersInjector<ProSignUpActivity> create(Provider<Prefs> prefsProvider,
      Provider<PurchaseManager> billingManagerProvider, Provider<IsOnline> isOnlineProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider) {
    return new ProSignUpActivity_MembersInjector(prefsProvider, billingManagerProvider, isOnlineProvider, analyticsLoggerProvider);
  }

  @Override
  public void injectMembers(ProSignUpActivity instance) {
    BaseActivity_MembersInjector.injectPrefs(instance, prefsProvider.get());
    injectBillingManager(instance, billingManagerProvider.get());
    injectIsOnline(instance, isOnlineProvider.get());
    injectAnalyticsLogger(instance, analyticsLoggerProvider.get());
  }

  /**
   * Writes a PurchaseManager into the field named billingManager, with no null check.
   */
  public static void injectBillingManager(ProSignUpActivity instance,
      PurchaseManager billingManager) {
    instance.billingManager = billingManager;
  }

  public static void injectPurchasesApi(ProSignUpActivity instance, PurchaseService purchasesApi) {
    instance.purchasesApi = purchasesApi;
  }

  /**
   * Stores the IsOnline instance itself; this injector never calls it.
   */
  public static void injectIsOnline(ProSignUpActivity instance, IsOnline isOnline) {
    instance.isOnline = isOnline;
  }

  public static void injectAnalyticsLogger(ProSignUpActivity instance,
      AnalyticsLogger analyticsLogger) {
    instance.analyticsLogger = analyticsLogger;
  }
}
