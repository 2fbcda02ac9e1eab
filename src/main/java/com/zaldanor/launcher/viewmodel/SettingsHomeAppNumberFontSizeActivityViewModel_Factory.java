/*
 * Creates SettingsHomeAppNumberFontSizeActivityViewModel objects for Dagger from the same four
 * kinds of Providers the other settings factories here use. The public constructor or create
 * captures the providers. get pulls one value from each provider and passes them to newInstance,
 * which runs the ViewModel constructor.
 */
package com.zaldanor.launcher.viewmodel;

import com.garberia.launcher.AppInfoManager;
import app.intents.ProviderHolder;
import com.garberia.launcher.common.analytics.AnalyticsLogger;
import com.zaldanor.launcher.helpers.NotificationListenerConnectionLiveData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsHomeAppNumberFontSizeActivityViewModel_Factory implements Factory<SettingsHomeAppNumberFontSizeActivityViewModel> {
  /**
   * Each field is read only in get, so every dependency is obtained from its provider at creation
   * time, not when the factory is built.
   */
  private final Provider<AppInfoManager> appInfoManagerProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  private final Provider<ProviderHolder> coroutineContextProvider;

  private final Provider<NotificationListenerConnectionLiveData> notificationListenerConnectionLiveDataProvider;

  /**
   * Assignment only. A provider passed here is not touched until get is called.
   */
  public SettingsHomeAppNumberFontSizeActivityViewModel_Factory(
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
  public SettingsHomeAppNumberFontSizeActivityViewModel get() {
    // Fetches each of the four dependencies in turn and builds a fresh ViewModel on every call.
    // The values go in the order of the ViewModel constructor's parameters, and an exception from
    // any provider stops construction.
    return newInstance(appInfoManagerProvider.get(), analyticsLoggerProvider.get(), coroutineContextProvider.get(), notificationListenerConnectionLiveDataProvider.get());
  }

  public static SettingsHomeAppNumberFontSizeActivityViewModel_Factory create(
      Provider<AppInfoManager> appInfoManagerProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<ProviderHolder> coroutineContextProvider,
      Provider<NotificationListenerConnectionLiveData> notificationListenerConnectionLiveDataProvider) {
    // Same as calling the constructor; it exists so callers can get a factory through a static
    // method.
    return new SettingsHomeAppNumberFontSizeActivityViewModel_Factory(appInfoManagerProvider, analyticsLoggerProvider, coroutineContextProvider, notificationListenerConnectionLiveDataProvider);
  }

  /**
   * Direct construction path for callers that already hold the four dependencies. get delegates
   * here, so a change to the ViewModel constructor needs updating only in this method and the
   * providers.
   */
  public static SettingsHomeAppNumberFontSizeActivityViewModel newInstance(
      AppInfoManager appInfoManager, AnalyticsLogger analyticsLogger,
      ProviderHolder coroutineContext,
      NotificationListenerConnectionLiveData notificationListenerConnectionLiveData) {
    return new SettingsHomeAppNumberFontSizeActivityViewModel(appInfoManager, analyticsLogger, coroutineContext, notificationListenerConnectionLiveData);
  }
}
