/*
 * Creates SettingsAppsViewModel instances whose only dependency, an AnalyticsLogger, is resolved
 * afresh from its provider on every get() and passed to the constructor through newInstance.
 */
package com.zaldanor.launcher.viewmodel;

import com.garberia.launcher.common.analytics.AnalyticsLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsAppsViewModel_Factory implements Factory<SettingsAppsViewModel> {
  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  public SettingsAppsViewModel_Factory(Provider<AnalyticsLogger> analyticsLoggerProvider) {
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public SettingsAppsViewModel get() {
    return newInstance(analyticsLoggerProvider.get());
  }

  public static SettingsAppsViewModel_Factory create(
      Provider<AnalyticsLogger> analyticsLoggerProvider) {
    return new SettingsAppsViewModel_Factory(analyticsLoggerProvider);
  }

  /**
   * Skips the provider for callers that already hold a logger.
   */
  public static SettingsAppsViewModel newInstance(AnalyticsLogger analyticsLogger) {
    return new SettingsAppsViewModel(analyticsLogger);
  }
}
