/*
 * Builds NotificationsFilterExceptionsViewModel instances for injection. The constructor and
 * create only hold four providers. get() resolves them in a fixed order and passes the results to
 * newInstance, which calls the view-model constructor and makes a new object on each call.
 */
package com.zaldanor.launcher.viewmodel;

import com.garberia.launcher.AppInfoManager;
import app.intents.ProviderHolder;
import com.garberia.launcher.common.analytics.AnalyticsLogger;
import com.zaldanor.launcher.helpers.NotificationListenerConnectionLiveData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsFilterExceptionsViewModel_Factory implements Factory<NotificationsFilterExceptionsViewModel> {
  private final Provider<AppInfoManager> appInfoManagerProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  /**
   * Bound by the type ProviderHolder, the same type that LauncherViewModel_Factory's
   * dispatchersProvider uses; the field name plays no part in the lookup.
   */
  private final Provider<ProviderHolder> coroutineContextProvider;

  private final Provider<NotificationListenerConnectionLiveData> notificationListenerConnectionLiveDataProvider;

  public NotificationsFilterExceptionsViewModel_Factory(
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
  public NotificationsFilterExceptionsViewModel get() {
    // Resolution runs appInfoManager, analyticsLogger, coroutineContext and then the live data;
    // the third result reaches the constructor as its ProviderHolder argument.
    return newInstance(appInfoManagerProvider.get(), analyticsLoggerProvider.get(), coroutineContextProvider.get(), notificationListenerConnectionLiveDataProvider.get());
  }

  public static NotificationsFilterExceptionsViewModel_Factory create(
      Provider<AppInfoManager> appInfoManagerProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<ProviderHolder> coroutineContextProvider,
      Provider<NotificationListenerConnectionLiveData> notificationListenerConnectionLiveDataProvider) {
    return new NotificationsFilterExceptionsViewModel_Factory(appInfoManagerProvider, analyticsLoggerProvider, coroutineContextProvider, notificationListenerConnectionLiveDataProvider);
  }

  /**
   * Parameter order must match the constructor: AppInfoManager, AnalyticsLogger, ProviderHolder,
   * then NotificationListenerConnectionLiveData. The four types differ, so a swap fails to
   * compile.
   */
  public static NotificationsFilterExceptionsViewModel newInstance(
      AppInfoManager appInfoManager, AnalyticsLogger analyticsLogger,
      ProviderHolder coroutineContext,
      NotificationListenerConnectionLiveData notificationListenerConnectionLiveData) {
    return new NotificationsFilterExceptionsViewModel(appInfoManager, analyticsLogger, coroutineContext, notificationListenerConnectionLiveData);
  }
}
