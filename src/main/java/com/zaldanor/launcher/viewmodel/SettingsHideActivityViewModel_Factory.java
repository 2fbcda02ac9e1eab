/*
 * Supplies SettingsHideActivityViewModel instances to Dagger from four injected Providers. create
 * wraps the providers in a factory. get resolves each provider and passes the four values to
 * newInstance, which calls the ViewModel constructor directly.
 */
package com.zaldanor.launcher.viewmodel;

import com.garberia.launcher.AppInfoManager;
import app.intents.ProviderHolder;
import com.garberia.launcher.common.analytics.AnalyticsLogger;
import com.zaldanor.launcher.helpers.NotificationListenerConnectionLiveData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsHideActivityViewModel_Factory implements Factory<SettingsHideActivityViewModel> {
  /**
   * The fields hold Providers rather than resolved values, so each dependency is fetched again on
   * every get call instead of once when the factory is built.
   */
  private final Provider<AppInfoManager> appInfoManagerProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  private final Provider<ProviderHolder> coroutineContextProvider;

  private final Provider<NotificationListenerConnectionLiveData> notificationListenerConnectionLiveDataProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory never creates any
   * dependency.
   */
  public SettingsHideActivityViewModel_Factory(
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
  public SettingsHideActivityViewModel get() {
    // Each call builds a new ViewModel with new, so two calls return two distinct objects. The
    // arguments follow the ViewModel constructor's parameter order, and if any provider throws, no
    // ViewModel is created.
    return newInstance(appInfoManagerProvider.get(), analyticsLoggerProvider.get(), coroutineContextProvider.get(), notificationListenerConnectionLiveDataProvider.get());
  }

  public static SettingsHideActivityViewModel_Factory create(
      Provider<AppInfoManager> appInfoManagerProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<ProviderHolder> coroutineContextProvider,
      Provider<NotificationListenerConnectionLiveData> notificationListenerConnectionLiveDataProvider) {
    // Static counterpart of the constructor with the same four providers in the same order; it
    // likewise resolves nothing.
    return new SettingsHideActivityViewModel_Factory(appInfoManagerProvider, analyticsLoggerProvider, coroutineContextProvider, notificationListenerConnectionLiveDataProvider);
  }

  /**
   * Takes values that are already resolved, so a caller holding real instances can build the
   * ViewModel without Providers. get goes through here, which keeps construction in this one
   * place.
   */
  public static SettingsHideActivityViewModel newInstance(AppInfoManager appInfoManager,
      AnalyticsLogger analyticsLogger, ProviderHolder coroutineContext,
      NotificationListenerConnectionLiveData notificationListenerConnectionLiveData) {
    return new SettingsHideActivityViewModel(appInfoManager, analyticsLogger, coroutineContext, notificationListenerConnectionLiveData);
  }
}
