/*
 * Constructs the preset wallpapers view model from four injected dependencies: the app info
 * manager, the analytics logger, a ProviderHolder used as the coroutine context, and the
 * notification listener connection live data. Providers are kept from construction and queried
 * only in get(), one value each. The values are then passed in that order to newInstance, which
 * calls the constructor directly. No instance is cached, so every get() gives a distinct view
 * model.
 */
package com.zaldanor.launcher.viewmodel;

import com.garberia.launcher.AppInfoManager;
import app.intents.ProviderHolder;
import com.garberia.launcher.common.analytics.AnalyticsLogger;
import com.zaldanor.launcher.helpers.NotificationListenerConnectionLiveData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebasePresetWallpapersViewModel_Factory implements Factory<FirebasePresetWallpapersViewModel> {
  private final Provider<AppInfoManager> appInfoManagerProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  private final Provider<ProviderHolder> coroutineContextProvider;

  /**
   * Resolved once per view model built, like the other providers.
   */
  private final Provider<NotificationListenerConnectionLiveData> notificationListenerConnectionLiveDataProvider;

  public FirebasePresetWallpapersViewModel_Factory(Provider<AppInfoManager> appInfoManagerProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<ProviderHolder> coroutineContextProvider,
      Provider<NotificationListenerConnectionLiveData> notificationListenerConnectionLiveDataProvider) {
    this.appInfoManagerProvider = appInfoManagerProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.coroutineContextProvider = coroutineContextProvider;
    this.notificationListenerConnectionLiveDataProvider = notificationListenerConnectionLiveDataProvider;
  }

  @Override
  public FirebasePresetWallpapersViewModel get() {
    // Argument order differs from AnalyticsViewModel_Factory: here the logger comes before the
    // coroutine context, matching this view model's constructor.
    return newInstance(appInfoManagerProvider.get(), analyticsLoggerProvider.get(), coroutineContextProvider.get(), notificationListenerConnectionLiveDataProvider.get());
  }

  public static FirebasePresetWallpapersViewModel_Factory create(
      Provider<AppInfoManager> appInfoManagerProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<ProviderHolder> coroutineContextProvider,
      Provider<NotificationListenerConnectionLiveData> notificationListenerConnectionLiveDataProvider) {
    // Only stores the providers; nothing is fetched until get() is called.
    return new FirebasePresetWallpapersViewModel_Factory(appInfoManagerProvider, analyticsLoggerProvider, coroutineContextProvider, notificationListenerConnectionLiveDataProvider);
  }

  public static FirebasePresetWallpapersViewModel newInstance(AppInfoManager appInfoManager,
      AnalyticsLogger analyticsLogger, ProviderHolder coroutineContext,
      NotificationListenerConnectionLiveData notificationListenerConnectionLiveData) {
    return new FirebasePresetWallpapersViewModel(appInfoManager, analyticsLogger, coroutineContext, notificationListenerConnectionLiveData);
  }
}
