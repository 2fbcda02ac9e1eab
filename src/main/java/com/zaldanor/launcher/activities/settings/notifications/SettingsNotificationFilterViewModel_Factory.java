/*
 * Builds SettingsNotificationFilterViewModel instances for Dagger from four providers held in
 * fields. Each get() call pulls a value from every provider and passes the values, in a fixed
 * order, to the view model's constructor. Whether view models share one Prefs or logger therefore
 * depends on how those providers are scoped. create wraps the providers in a factory, and
 * newInstance is the bare constructor call, usable without any provider.
 */
package com.zaldanor.launcher.activities.settings.notifications;

import com.garberia.launcher.common.analytics.AnalyticsLogger;
import com.garberia.launcher.interactors.ObserveNotificationServiceStatus;
import com.garberia.launcher.interactors.UpdateNotificationFilterSettings;
import com.zaldanor.launcher.prefs.Prefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsNotificationFilterViewModel_Factory implements Factory<SettingsNotificationFilterViewModel> {
  /**
   * The four provider fields are final and set once in the constructor, and get() reads all of
   * them on every call.
   */
  private final Provider<Prefs> prefsProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  private final Provider<ObserveNotificationServiceStatus> observeNotificationServiceStatusProvider;

  private final Provider<UpdateNotificationFilterSettings> updateNotificationFilterSettingsProvider;

  public SettingsNotificationFilterViewModel_Factory(Provider<Prefs> prefsProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<ObserveNotificationServiceStatus> observeNotificationServiceStatusProvider,
      Provider<UpdateNotificationFilterSettings> updateNotificationFilterSettingsProvider) {
    this.prefsProvider = prefsProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.observeNotificationServiceStatusProvider = observeNotificationServiceStatusProvider;
    this.updateNotificationFilterSettingsProvider = updateNotificationFilterSettingsProvider;
  }

  @Override
  public SettingsNotificationFilterViewModel get() {
    // Providers are queried left to right: prefs, analytics logger, service-status observer, then
    // filter-settings updater. A provider that throws keeps the later ones from being called, and
    // no view model is built.
    return newInstance(prefsProvider.get(), analyticsLoggerProvider.get(), observeNotificationServiceStatusProvider.get(), updateNotificationFilterSettingsProvider.get());
  }

  public static SettingsNotificationFilterViewModel_Factory create(
      Provider<Prefs> prefsProvider, Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<ObserveNotificationServiceStatus> observeNotificationServiceStatusProvider,
      Provider<UpdateNotificationFilterSettings> updateNotificationFilterSettingsProvider) {
    return new SettingsNotificationFilterViewModel_Factory(prefsProvider, analyticsLoggerProvider, observeNotificationServiceStatusProvider, updateNotificationFilterSettingsProvider);
  }

  public static SettingsNotificationFilterViewModel newInstance(Prefs prefs,
      AnalyticsLogger analyticsLogger, ObserveNotificationServiceStatus observeNotificationServiceStatus, UpdateNotificationFilterSettings updateNotificationFilterSettings) {
    // Argument order must match the view model constructor's parameter order, since two of the
    // parameters are interactor types passed by position.
    return new SettingsNotificationFilterViewModel(prefs, analyticsLogger, observeNotificationServiceStatus, updateNotificationFilterSettings);
  }
}
