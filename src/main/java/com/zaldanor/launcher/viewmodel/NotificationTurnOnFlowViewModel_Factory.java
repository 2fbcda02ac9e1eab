/*
 * Supplies NotificationTurnOnFlowViewModel instances from two injected providers: get() resolves
 * both and passes them to newInstance, which calls the constructor, so every call yields a new
 * view model.
 */
package com.zaldanor.launcher.viewmodel;

import com.garberia.launcher.common.analytics.AnalyticsLogger;
import com.zaldanor.launcher.helpers.NotificationListenerConnectionLiveData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationTurnOnFlowViewModel_Factory implements Factory<NotificationTurnOnFlowViewModel> {
  private final Provider<NotificationListenerConnectionLiveData> notificationListenerConnectionLiveDataProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  /**
   * Stores the handles without resolving them, so building the factory creates neither dependency.
   */
  public NotificationTurnOnFlowViewModel_Factory(
      Provider<NotificationListenerConnectionLiveData> notificationListenerConnectionLiveDataProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider) {
    this.notificationListenerConnectionLiveDataProvider = notificationListenerConnectionLiveDataProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public NotificationTurnOnFlowViewModel get() {
    // The live-data provider is asked first, so if it throws, the analytics logger is never
    // requested.
    return newInstance(notificationListenerConnectionLiveDataProvider.get(), analyticsLoggerProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same two providers in the same order.
   */
  public static NotificationTurnOnFlowViewModel_Factory create(
      Provider<NotificationListenerConnectionLiveData> notificationListenerConnectionLiveDataProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider) {
    return new NotificationTurnOnFlowViewModel_Factory(notificationListenerConnectionLiveDataProvider, analyticsLoggerProvider);
  }

  /**
   * Takes dependencies that are already built and calls the constructor directly, skipping the
   * providers.
   */
  public static NotificationTurnOnFlowViewModel newInstance(
      NotificationListenerConnectionLiveData notificationListenerConnectionLiveData,
      AnalyticsLogger analyticsLogger) {
    return new NotificationTurnOnFlowViewModel(notificationListenerConnectionLiveData, analyticsLogger);
  }
}
