/*
 * Fills the injectable fields of a SettingsPrivacyActivity from two providers. injectMembers first
 * sets prefs through BaseActivity_MembersInjector, then the analytics logger through this class's
 * own static setter.
 */
package com.zaldanor.launcher.activities.settings.privacy;

import com.garberia.launcher.common.analytics.AnalyticsLogger;
import com.zaldanor.launcher.activities.BaseActivity_MembersInjector;
import com.zaldanor.launcher.prefs.Prefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsPrivacyActivity_MembersInjector implements MembersInjector<SettingsPrivacyActivity> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  public SettingsPrivacyActivity_MembersInjector(Provider<Prefs> prefsProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider) {
    this.prefsProvider = prefsProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  public static MembersInjector<SettingsPrivacyActivity> create(Provider<Prefs> prefsProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider) {
    return new SettingsPrivacyActivity_MembersInjector(prefsProvider, analyticsLoggerProvider);
  }

  @Override
  public void injectMembers(SettingsPrivacyActivity instance) {
    BaseActivity_MembersInjector.injectPrefs(instance, prefsProvider.get());
    // Runs only after prefs has been set, so if the logger provider throws, prefs stays assigned
    // and analyticsLogger is left unset.
    injectAnalyticsLogger(instance, analyticsLoggerProvider.get());
  }

  public static void injectAnalyticsLogger(SettingsPrivacyActivity instance,
      AnalyticsLogger analyticsLogger) {
    // Plain field assignment with no null check, so a null from the provider is stored as is.
    instance.analyticsLogger = analyticsLogger;
  }
}
