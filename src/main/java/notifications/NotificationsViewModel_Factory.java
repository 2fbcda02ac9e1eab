/*
 * The factory holds two providers. Each get asks both for a value and hands them to newInstance,
 * so every call makes a new view model; create is another way to build the factory itself.
 */
package notifications;

import app.prefs.AppPreferences;
import com.garberia.launcher.common.analytics.AnalyticsLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for NotificationsViewModel: the preferences and the analytics logger.
 */
public final class NotificationsViewModel_Factory implements Factory<NotificationsViewModel> {
  private final Provider<AppPreferences> prefsProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  public NotificationsViewModel_Factory(Provider<AppPreferences> prefsProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider) {
    this.prefsProvider = prefsProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public NotificationsViewModel get() {
    // The preferences provider is asked before the logger, matching the constructor's parameter
    // order.
    return newInstance(prefsProvider.get(), analyticsLoggerProvider.get());
  }

  /**
   * Static path that wraps the two providers in a new factory.
   */
  public static NotificationsViewModel_Factory create(Provider<AppPreferences> prefsProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider) {
    return new NotificationsViewModel_Factory(prefsProvider, analyticsLoggerProvider);
  }

  /**
   * Builds the view model from ready values, with no providers involved.
   */
  public static NotificationsViewModel newInstance(AppPreferences prefs, AnalyticsLogger analyticsLogger) {
    return new NotificationsViewModel(prefs, analyticsLogger);
  }
}
