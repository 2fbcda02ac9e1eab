/*
 * Creates NotificationListenerViewModel instances for Dagger from eight providers: two managers,
 * four helpers and two LiveData holders for notification mode and listener connection. The
 * constructor and create() only store the providers, so nothing is resolved while the object graph
 * is wired. Resolution happens in get(), which pulls one value from each provider and forwards
 * them to newInstance, the single place that calls the view model's constructor; the argument
 * order there must match that constructor.
 */
package com.zaldanor.launcher.services;

import com.zaldanor.launcher.helpers.AnalyticsHelper;
import com.zaldanor.launcher.helpers.NotificationListenerConnectionLiveData;
import com.zaldanor.launcher.helpers.NotificationModeLiveData;
import com.zaldanor.launcher.helpers.NotificationPicturesHelper;
import com.zaldanor.launcher.helpers.PendingIntentCache;
import com.zaldanor.launcher.helpers.RemoteConfigHelper;
import com.zaldanor.launcher.managers.AppInfoManager;
import com.zaldanor.launcher.managers.NotificationsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
               "unchecked",
               "rawtypes"
               })
public final class NotificationListenerViewModel_Factory implements Factory<NotificationListenerViewModel> {
  // The eight final fields are set once in the constructor, and their order matches the parameters
  // of the constructor, create() and newInstance, which all pass the same dependencies
  // positionally.
  private final Provider<NotificationsManager> notificationsManagerProvider;

  private final Provider<AppInfoManager> appInfoManagerProvider;

  private final Provider<NotificationPicturesHelper> picturesHelperProvider;

  private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  private final Provider<PendingIntentCache> pendingIntentCacheProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<NotificationModeLiveData> notificationModeLiveDataProvider;

  private final Provider<NotificationListenerConnectionLiveData> notificationListenerConnectionLiveDataProvider;

  // Generic Provider types are invariant and the eight wrapped types differ, so passing these
  // providers in the wrong order fails to compile rather than wiring the wrong dependency.
  public NotificationListenerViewModel_Factory(
      Provider<NotificationsManager> notificationsManagerProvider,
      Provider<AppInfoManager> appInfoManagerProvider,
      Provider<NotificationPicturesHelper> picturesHelperProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<PendingIntentCache> pendingIntentCacheProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<NotificationModeLiveData> notificationModeLiveDataProvider,
      Provider<NotificationListenerConnectionLiveData> notificationListenerConnectionLiveDataProvider) {
    this.notificationsManagerProvider=notificationsManagerProvider;
    this.appInfoManagerProvider=appInfoManagerProvider;
    this.picturesHelperProvider=picturesHelperProvider;
    this.remoteConfigHelperProvider=remoteConfigHelperProvider;
    this.pendingIntentCacheProvider=pendingIntentCacheProvider;
    this.analyticsHelperProvider=analyticsHelperProvider;
    this.notificationModeLiveDataProvider=notificationModeLiveDataProvider;
    this.notificationListenerConnectionLiveDataProvider=notificationListenerConnectionLiveDataProvider;
  }

  @Override
  public NotificationListenerViewModel get() {
    // Resolves the eight providers left to right, one get() each, on every call; a new view model
    // results each time, while whether the managers and helpers are shared between view models is
    // up to their providers.
    return newInstance(notificationsManagerProvider.get(), appInfoManagerProvider.get(), picturesHelperProvider.get(), remoteConfigHelperProvider.get(), pendingIntentCacheProvider.get(), analyticsHelperProvider.get(), notificationModeLiveDataProvider.get(), notificationListenerConnectionLiveDataProvider.get());
  }

  // Static equivalent of the constructor; it checks nothing itself, so a null provider only fails
  // later, with a NullPointerException inside get().
  public static NotificationListenerViewModel_Factory create(
      Provider<NotificationsManager> notificationsManagerProvider,
      Provider<AppInfoManager> appInfoManagerProvider,
      Provider<NotificationPicturesHelper> picturesHelperProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<PendingIntentCache> pendingIntentCacheProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<NotificationModeLiveData> notificationModeLiveDataProvider,
      Provider<NotificationListenerConnectionLiveData> notificationListenerConnectionLiveDataProvider) {
    return new NotificationListenerViewModel_Factory(notificationsManagerProvider, appInfoManagerProvider, picturesHelperProvider, remoteConfigHelperProvider, pendingIntentCacheProvider, analyticsHelperProvider, notificationModeLiveDataProvider, notificationListenerConnectionLiveDataProvider);
  }

  // Builds the view model straight from already resolved values, bypassing the providers, for
  // callers that hold the eight objects themselves.
  public static NotificationListenerViewModel newInstance(
      NotificationsManager notificationsManager, AppInfoManager appInfoManager,
      NotificationPicturesHelper picturesHelper, RemoteConfigHelper remoteConfigHelper,
      PendingIntentCache pendingIntentCache, AnalyticsHelper analyticsHelper,
      NotificationModeLiveData notificationModeLiveData,
      NotificationListenerConnectionLiveData notificationListenerConnectionLiveData) {
    return new NotificationListenerViewModel(notificationsManager, appInfoManager, picturesHelper, remoteConfigHelper, pendingIntentCache, analyticsHelper, notificationModeLiveData, notificationListenerConnectionLiveData);
  }
}
