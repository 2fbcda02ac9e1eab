/*
 * Builds SettingsHomeScreenViewModel instances for Dagger from five providers:
 * GetHomeScreenSettings, BillingManager, Prefs, UpdateHomeScreenSettings and AnalyticsLogger.
 * get() pulls one value from each provider and hands them to newInstance. newInstance calls the
 * view model's constructor with the same five arguments in the same order. create is a static way
 * to build the factory around existing providers. No value is cached, so every get() yields a new
 * view model.
 */
package com.zaldanor.launcher.activities.settings.homescreen;

import com.garberia.launcher.billing.BillingManager;
import com.garberia.launcher.common.analytics.AnalyticsLogger;
import com.garberia.launcher.interactors.GetHomeScreenSettings;
import com.garberia.launcher.interactors.UpdateHomeScreenSettings;
import com.zaldanor.launcher.prefs.Prefs;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsHomeScreenViewModel_Factory implements Factory<SettingsHomeScreenViewModel> {
  private final Provider<GetHomeScreenSettings> getHomeScreenSettingsProvider;

  private final Provider<BillingManager> billingManagerProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<UpdateHomeScreenSettings> updateHomeScreenSettingsProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  public SettingsHomeScreenViewModel_Factory(
      Provider<GetHomeScreenSettings> getHomeScreenSettingsProvider,
      Provider<BillingManager> billingManagerProvider, Provider<Prefs> prefsProvider,
      Provider<UpdateHomeScreenSettings> updateHomeScreenSettingsProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider) {
    this.getHomeScreenSettingsProvider = getHomeScreenSettingsProvider;
    this.billingManagerProvider = billingManagerProvider;
    this.prefsProvider = prefsProvider;
    this.updateHomeScreenSettingsProvider = updateHomeScreenSettingsProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public SettingsHomeScreenViewModel get() {
    // Provider values are requested left to right. A provider that throws stops construction, and
    // the later providers are not asked.
    return newInstance(getHomeScreenSettingsProvider.get(), billingManagerProvider.get(), prefsProvider.get(), updateHomeScreenSettingsProvider.get(), analyticsLoggerProvider.get());
  }

  // Only wraps the providers, and nothing is requested until get() runs.
  public static SettingsHomeScreenViewModel_Factory create(
      Provider<GetHomeScreenSettings> getHomeScreenSettingsProvider,
      Provider<BillingManager> billingManagerProvider, Provider<Prefs> prefsProvider,
      Provider<UpdateHomeScreenSettings> updateHomeScreenSettingsProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider) {
    return new SettingsHomeScreenViewModel_Factory(getHomeScreenSettingsProvider, billingManagerProvider, prefsProvider, updateHomeScreenSettingsProvider, analyticsLoggerProvider);
  }

  // Usable without providers when the five values are already in hand. The parameter order mirrors
  // the constructor it calls, so changing one means changing both.
  public static SettingsHomeScreenViewModel newInstance(
      GetHomeScreenSettings getHomeScreenSettings, BillingManager billingManager, Prefs prefs,
      UpdateHomeScreenSettings updateHomeScreenSettings, AnalyticsLogger analyticsLogger) {
    return new SettingsHomeScreenViewModel(getHomeScreenSettings, billingManager, prefs, updateHomeScreenSettings, analyticsLogger);
  }
}
