/*
 * Builds SettingsStylesCustomizerViewModel objects for Dagger from four Providers. The factory
 * keeps the providers. Its get method resolves each one at call time and passes the results to
 * newInstance, which calls the ViewModel constructor.
 */
package com.zaldanor.launcher.viewmodel;

import com.garberia.launcher.AppInfoManager;
import app.intents.ProviderHolder;
import com.garberia.launcher.common.analytics.AnalyticsLogger;
import com.zaldanor.launcher.helpers.NotificationListenerConnectionLiveData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsStylesCustomizerViewModel_Factory implements Factory<SettingsStylesCustomizerViewModel> {
  /**
   * Keeping Providers instead of instances defers each dependency until a ViewModel is actually
   * requested, and the provider is asked again on every request.
   */
  private final Provider<AppInfoManager> appInfoManagerProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  private final Provider<ProviderHolder> coroutineContextProvider;

  private final Provider<NotificationListenerConnectionLiveData> notificationListenerConnectionLiveDataProvider;

  /**
   * Assigns the four providers and calls none of them, so creating the factory has no side effects
   * on the dependencies.
   */
  public SettingsStylesCustomizerViewModel_Factory(
      Provider<AppInfoManager> appInfoManagerProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<ProviderHolder> coroutineContextProvider,
      Provider<NotificationListenerConnectionLiveData> notificationListenerConnectionLiveDataProvider) {
    this.appInfoManagerProvider = appInfoManagerProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.coroutineContextProvider = coroutineContextProvider;
    this.notificationListenerConnectionLiveDataProvider = notificationListenerConnectionLiveDataProvider;
  }

  @Override
  public SettingsStylesCustomizerViewModel get() {
    // Each call returns a distinct ViewModel because newInstance uses new. The four values are
    // passed in the constructor's parameter order, and any provider that throws aborts the call
    // before construction.
    return newInstance(appInfoManagerProvider.get(), analyticsLoggerProvider.get(), coroutineContextProvider.get(), notificationListenerConnectionLiveDataProvider.get());
  }

  public static SettingsStylesCustomizerViewModel_Factory create(
      Provider<AppInfoManager> appInfoManagerProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<ProviderHolder> coroutineContextProvider,
      Provider<NotificationListenerConnectionLiveData> notificationListenerConnectionLiveDataProvider) {
    // Static alternative to the constructor; it takes the same providers in the same order.
    return new SettingsStylesCustomizerViewModel_Factory(appInfoManagerProvider, analyticsLoggerProvider, coroutineContextProvider, notificationListenerConnectionLiveDataProvider);
  }

  /**
   * For callers that already hold resolved dependencies. get also routes through here, so the
   * constructor call appears only once.
   */
  public static SettingsStylesCustomizerViewModel newInstance(AppInfoManager appInfoManager,
      AnalyticsLogger analyticsLogger, ProviderHolder coroutineContext,
      NotificationListenerConnectionLiveData notificationListenerConnectionLiveData) {
    return new SettingsStylesCustomizerViewModel(appInfoManager, analyticsLogger, coroutineContext, notificationListenerConnectionLiveData);
  }
}
