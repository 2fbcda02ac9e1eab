/*
 * Builds NotificationsManagerImpl objects from four injected dependencies: a ProviderHolder, a
 * NotificationInfoDao, a PendingIntentCache and an IconsHelper. The constructor and create() only
 * capture the providers, and each one is asked again every time get() builds a manager.
 * newInstance does the actual construction and can be called directly with objects that are
 * already resolved.
 */
package com.garberia.launcher;

import app.intents.ProviderHolder;
import app.render.support.IconsHelper;
import com.garberia.launcher.common.utils.PendingIntentCache;
import com.garberia.launcher.db.dao.NotificationInfoDao;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationsManagerImpl_Factory implements Factory<NotificationsManagerImpl> {
  private final Provider<ProviderHolder> coroutineContextProvider;

  private final Provider<NotificationInfoDao> daoProvider;

  private final Provider<PendingIntentCache> pendingIntentCacheProvider;

  // Supplies the IconsHelper that the manager receives as its notificationsPicturesHelper
  // argument.
  private final Provider<IconsHelper> notificationsPicturesHelperProvider;

  public NotificationsManagerImpl_Factory(
      Provider<ProviderHolder> coroutineContextProvider,
      Provider<NotificationInfoDao> daoProvider,
      Provider<PendingIntentCache> pendingIntentCacheProvider,
      Provider<IconsHelper> notificationsPicturesHelperProvider) {
    this.coroutineContextProvider = coroutineContextProvider;
    this.daoProvider = daoProvider;
    this.pendingIntentCacheProvider = pendingIntentCacheProvider;
    this.notificationsPicturesHelperProvider = notificationsPicturesHelperProvider;
  }

  @Override
  public NotificationsManagerImpl get() {
    // Providers are invoked left to right, in the order the constructor expects. If any of them
    // throws, the providers after it are not called and no manager is created.
    return newInstance(coroutineContextProvider.get(), daoProvider.get(), pendingIntentCacheProvider.get(), notificationsPicturesHelperProvider.get());
  }

  public static NotificationsManagerImpl_Factory create(
      Provider<ProviderHolder> coroutineContextProvider,
      Provider<NotificationInfoDao> daoProvider,
      Provider<PendingIntentCache> pendingIntentCacheProvider,
      Provider<IconsHelper> notificationsPicturesHelperProvider) {
    return new NotificationsManagerImpl_Factory(coroutineContextProvider, daoProvider, pendingIntentCacheProvider, notificationsPicturesHelperProvider);
  }

  // Passes the already-resolved dependencies to the constructor unchanged and in the same order,
  // with no null checks of its own.
  public static NotificationsManagerImpl newInstance(
      ProviderHolder coroutineContextProvider, NotificationInfoDao dao,
      PendingIntentCache pendingIntentCache, IconsHelper notificationsPicturesHelper) {
    return new NotificationsManagerImpl(coroutineContextProvider, dao, pendingIntentCache, notificationsPicturesHelper);
  }
}
