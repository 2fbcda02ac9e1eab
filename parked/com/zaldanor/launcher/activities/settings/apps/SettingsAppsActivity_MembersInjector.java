/*
 * Fills four fields of a SettingsAppsActivity (prefs, analyticsLogger, billingManager and
 * syncAllAppInfo) from Dagger providers captured by the constructor or by create. injectMembers
 * asks each provider for one value and passes it to a setter. prefs uses the setter in
 * BaseActivity_MembersInjector, and the rest use the static setters here. Those static setters
 * assign the fields directly, so the fields must stay non-private and reachable from this package.
 * The setters can also be called on their own to set a single field.
 */
package com.zaldanor.launcher.activities.settings.apps;

import com.garberia.launcher.billing.BillingManager;
import com.garberia.launcher.common.analytics.AnalyticsLogger;
import com.garberia.launcher.interactors.SyncAllAppInfo;
import com.zaldanor.launcher.activities.BaseActivity_MembersInjector;
import com.zaldanor.launcher.prefs.Prefs;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsAppsActivity_MembersInjector implements MembersInjector<SettingsAppsActivity> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  private final Provider<BillingManager> billingManagerProvider;

  private final Provider<SyncAllAppInfo> syncAllAppInfoProvider;

  public SettingsAppsActivity_MembersInjector(Provider<Prefs> prefsProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<BillingManager> billingManagerProvider,
      Provider<SyncAllAppInfo> syncAllAppInfoProvider) {
    this.prefsProvider = prefsProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.billingManagerProvider = billingManagerProvider;
    this.syncAllAppInfoProvider = syncAllAppInfoProvider;
  }

  // Only stores the providers, and no value is requested from them here.
  public static MembersInjector<SettingsAppsActivity> create(Provider<Prefs> prefsProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<BillingManager> billingManagerProvider,
      Provider<SyncAllAppInfo> syncAllAppInfoProvider) {
    return new SettingsAppsActivity_MembersInjector(prefsProvider, analyticsLoggerProvider, billingManagerProvider, syncAllAppInfoProvider);
  }

  public static void injectAnalyticsLogger(SettingsAppsActivity instance,
      AnalyticsLogger analyticsLogger) {
    instance.analyticsLogger = analyticsLogger;
  }

  public static void injectBillingManager(SettingsAppsActivity instance,
      BillingManager billingManager) {
    instance.billingManager = billingManager;
  }

  public static void injectSyncAllAppInfo(SettingsAppsActivity instance,
      SyncAllAppInfo syncAllAppInfo) {
    instance.syncAllAppInfo = syncAllAppInfo;
  }

  @Override
  public void injectMembers(SettingsAppsActivity instance) {
    // Makes one get() per provider per call, in this order. An exception from a later provider
    // leaves the earlier fields already assigned.
    BaseActivity_MembersInjector.injectPrefs(instance, prefsProvider.get());
    injectAnalyticsLogger(instance, analyticsLoggerProvider.get());
    injectBillingManager(instance, billingManagerProvider.get());
    injectSyncAllAppInfo(instance, syncAllAppInfoProvider.get());
  }
}
