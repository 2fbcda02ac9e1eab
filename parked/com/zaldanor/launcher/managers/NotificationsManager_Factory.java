/*
 * Builds NotificationsManager instances for Dagger from providers of a NotificationInfoDao, a
 * PendingIntentCache and a CoroutineContextProvider. Holding providers rather than values lets the
 * factory be made before its dependencies exist; they are pulled only inside get(). newInstance is
 * the direct path that takes the three objects already resolved, and get() ends in it too, so both
 * paths build the manager the same way.
 */
package com.zaldanor.launcher.managers;

import com.zaldanor.launcher.db.dao.NotificationInfoDao;
import com.zaldanor.launcher.helpers.CoroutineContextProvider;
import com.zaldanor.launcher.helpers.PendingIntentCache;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
               "unchecked",
               "rawtypes"
               })
public final class NotificationsManager_Factory implements Factory<NotificationsManager> {
  private final Provider<NotificationInfoDao> daoProvider;

  private final Provider<PendingIntentCache> pendingIntentCacheProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  public NotificationsManager_Factory(Provider<NotificationInfoDao> daoProvider,
      Provider<PendingIntentCache> pendingIntentCacheProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.daoProvider=daoProvider;
    this.pendingIntentCacheProvider=pendingIntentCacheProvider;
    this.coroutineContextProvider=coroutineContextProvider;
  }

  @Override
  public NotificationsManager get() {
    // Each get() pulls all three providers again and returns a new manager; Java evaluates the
    // arguments in order, so the DAO is requested first.
    return newInstance(daoProvider.get(), pendingIntentCacheProvider.get(), coroutineContextProvider.get());
  }

  public static NotificationsManager_Factory create(Provider<NotificationInfoDao> daoProvider,
      Provider<PendingIntentCache> pendingIntentCacheProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new NotificationsManager_Factory(daoProvider, pendingIntentCacheProvider, coroutineContextProvider);
  }

  public static NotificationsManager newInstance(NotificationInfoDao dao,
      PendingIntentCache pendingIntentCache, CoroutineContextProvider coroutineContextProvider) {
    return new NotificationsManager(dao, pendingIntentCache, coroutineContextProvider);
  }
}
