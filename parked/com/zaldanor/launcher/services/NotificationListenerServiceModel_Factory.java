/*
 * Builds NotificationListenerServiceModel objects for Dagger from nine providers, one for each
 * constructor argument. create, or the constructor, only stores the providers and does not call
 * them. Each get() asks every provider for one value, in constructor order, and passes the nine
 * values to newInstance, which calls the model constructor. The factory keeps no model, so whether
 * callers share one instance depends on what the providers return. newInstance can also be called
 * directly with ready-made dependencies, which skips the providers entirely.
 */
package com.zaldanor.launcher.services;

import android.content.Context;

import com.garberia.launcher.AppInfoManager;
import com.garberia.launcher.common.CoroutineContextProvider;
import com.garberia.launcher.common.analytics.AnalyticsLogger;
import com.garberia.launcher.interactors.ObserveNotificationFilterSettings;
import com.zaldanor.launcher.helpers.NotificationListenerConnectionLiveData;
import com.zaldanor.launcher.helpers.NotificationModeLiveData;
import com.zaldanor.launcher.helpers.RemoteConfigHelper;
import com.zaldanor.launcher.services.interactors.StoreNotification;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * These suppressions only silence unchecked, raw-type and Kotlin internal-access warnings for this
 * class; they do not change its behaviour.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NotificationListenerServiceModel_Factory implements Factory<NotificationListenerServiceModel> {
  // All nine provider fields are final and set once in the constructor, so a factory always draws
  // from the same providers for its whole life.
  private final Provider<Context> contextProvider;

  private final Provider<AppInfoManager> appInfoManagerProvider;

  private final Provider<StoreNotification> storeNotificationProvider;

  // The field is named dispatchers but typed CoroutineContextProvider; its value becomes the
  // model's fourth constructor argument.
  private final Provider<CoroutineContextProvider> dispatchersProvider;

  private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  private final Provider<NotificationModeLiveData> notificationModeLiveDataProvider;

  private final Provider<NotificationListenerConnectionLiveData> notificationListenerConnectionLiveDataProvider;

  private final Provider<ObserveNotificationFilterSettings> observeNotificationFilterSettingsProvider;

  // No null checks are made here, so a null provider is only noticed when get() calls it.
  public NotificationListenerServiceModel_Factory(Provider<Context> contextProvider,
      Provider<AppInfoManager> appInfoManagerProvider,
      Provider<StoreNotification> storeNotificationProvider,
      Provider<CoroutineContextProvider> dispatchersProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<NotificationModeLiveData> notificationModeLiveDataProvider,
      Provider<NotificationListenerConnectionLiveData> notificationListenerConnectionLiveDataProvider,
      Provider<ObserveNotificationFilterSettings> observeNotificationFilterSettingsProvider) {
    this.contextProvider = contextProvider;
    this.appInfoManagerProvider = appInfoManagerProvider;
    this.storeNotificationProvider = storeNotificationProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.notificationModeLiveDataProvider = notificationModeLiveDataProvider;
    this.notificationListenerConnectionLiveDataProvider = notificationListenerConnectionLiveDataProvider;
    this.observeNotificationFilterSettingsProvider = observeNotificationFilterSettingsProvider;
  }

  @Override
  public NotificationListenerServiceModel get() {
    // Java evaluates arguments left to right, so the providers are called in field order; if, say,
    // the third one throws, the first two values have already been fetched and no model is built.
    return newInstance(contextProvider.get(), appInfoManagerProvider.get(), storeNotificationProvider.get(), dispatchersProvider.get(), remoteConfigHelperProvider.get(), analyticsLoggerProvider.get(), notificationModeLiveDataProvider.get(), notificationListenerConnectionLiveDataProvider.get(), observeNotificationFilterSettingsProvider.get());
  }

  // Same as calling the constructor: each call returns a new factory, and nothing is cached
  // between calls.
  public static NotificationListenerServiceModel_Factory create(
      Provider<Context> contextProvider, Provider<AppInfoManager> appInfoManagerProvider,
      Provider<StoreNotification> storeNotificationProvider,
      Provider<CoroutineContextProvider> dispatchersProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<NotificationModeLiveData> notificationModeLiveDataProvider,
      Provider<NotificationListenerConnectionLiveData> notificationListenerConnectionLiveDataProvider,
      Provider<ObserveNotificationFilterSettings> observeNotificationFilterSettingsProvider) {
    return new NotificationListenerServiceModel_Factory(contextProvider, appInfoManagerProvider, storeNotificationProvider, dispatchersProvider, remoteConfigHelperProvider, analyticsLoggerProvider, notificationModeLiveDataProvider, notificationListenerConnectionLiveDataProvider, observeNotificationFilterSettingsProvider);
  }

  // The argument order here must match the model constructor exactly, because get() relies on it
  // to pass each provider's value to the right parameter.
  public static NotificationListenerServiceModel newInstance(Context context,
      AppInfoManager appInfoManager, StoreNotification storeNotification,
      CoroutineContextProvider dispatchers, RemoteConfigHelper remoteConfigHelper,
      AnalyticsLogger analyticsLogger, NotificationModeLiveData notificationModeLiveData,
      NotificationListenerConnectionLiveData notificationListenerConnectionLiveData,
      ObserveNotificationFilterSettings observeNotificationFilterSettings) {
    return new NotificationListenerServiceModel(context, appInfoManager, storeNotification, dispatchers, remoteConfigHelper, analyticsLogger, notificationModeLiveData, notificationListenerConnectionLiveData, observeNotificationFilterSettings);
  }
}
