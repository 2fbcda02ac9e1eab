/*
 * Assembles ObserveNotificationServiceStatus, the interactor with the most dependencies here: a
 * Context, the ActivityManager and NotificationManager system services, the Class of a
 * NotificationListenerService subclass, a SetNotificationListenerConnectionStatus interactor and
 * an AnalyticsLogger. Each is held as a separate provider and resolved only when get() runs. The
 * values then go in one fixed order to newInstance(), which calls the constructor.
 */
package com.garberia.launcher.interactors;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.Context;
import android.service.notification.NotificationListenerService;

import com.garberia.launcher.common.analytics.AnalyticsLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveNotificationServiceStatus_Factory implements Factory<ObserveNotificationServiceStatus> {
  private final Provider<Context> contextProvider;

  private final Provider<ActivityManager> activityManagerProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  /**
   * Yields a Class object rather than a service instance, bounded so that only
   * NotificationListenerService subtypes fit.
   */
  private final Provider<Class<? extends NotificationListenerService>> notificationServiceClassProvider;

  /**
   * Hands over an interactor object, resolved through its provider like the other dependencies.
   */
  private final Provider<SetNotificationListenerConnectionStatus> setNotificationListenerConnectionStatusProvider;

  /**
   * AnalyticsLogger comes last in every signature here, matching the constructor's parameter
   * order.
   */
  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  /**
   * Only stores the six providers; no lookup happens while the factory is built.
   */
  public ObserveNotificationServiceStatus_Factory(Provider<Context> contextProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<Class<? extends NotificationListenerService>> notificationServiceClassProvider,
      Provider<SetNotificationListenerConnectionStatus> setNotificationListenerConnectionStatusProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider) {
    this.contextProvider = contextProvider;
    this.activityManagerProvider = activityManagerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.notificationServiceClassProvider = notificationServiceClassProvider;
    this.setNotificationListenerConnectionStatusProvider = setNotificationListenerConnectionStatusProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public ObserveNotificationServiceStatus get() {
    // The six lookups run left to right in argument order; a provider that throws aborts get()
    // before the constructor runs, and otherwise a new status observer is returned each time.
    return newInstance(contextProvider.get(), activityManagerProvider.get(), notificationManagerProvider.get(), notificationServiceClassProvider.get(), setNotificationListenerConnectionStatusProvider.get(), analyticsLoggerProvider.get());
  }

  public static ObserveNotificationServiceStatus_Factory create(Provider<Context> contextProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<Class<? extends NotificationListenerService>> notificationServiceClassProvider,
      Provider<SetNotificationListenerConnectionStatus> setNotificationListenerConnectionStatusProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider) {
    return new ObserveNotificationServiceStatus_Factory(contextProvider, activityManagerProvider, notificationManagerProvider, notificationServiceClassProvider, setNotificationListenerConnectionStatusProvider, analyticsLoggerProvider);
  }

  /**
   * Direct path for callers that already hold all six values; the parameters follow the
   * constructor's order.
   */
  public static ObserveNotificationServiceStatus newInstance(Context context,
      ActivityManager activityManager, NotificationManager notificationManager,
      Class<? extends NotificationListenerService> notificationServiceClass,
      SetNotificationListenerConnectionStatus setNotificationListenerConnectionStatus,
      AnalyticsLogger analyticsLogger) {
    return new ObserveNotificationServiceStatus(context, activityManager, notificationManager, notificationServiceClass, setNotificationListenerConnectionStatus, analyticsLogger);
  }
}
