/*
 * Builds StoreNotification objects for Dagger from six providers, one per constructor argument.
 * get() pulls a value from every provider at call time and passes them to newInstance, which calls
 * the constructor directly. The static create and newInstance let other wiring code obtain the
 * factory or an instance without going through get(). No instance is held, so each get() yields a
 * new StoreNotification.
 */
package com.zaldanor.launcher.services.interactors;

import android.content.Context;

import com.garberia.launcher.NotificationsManager;
import app.intents.ProviderHolder;
import com.garberia.launcher.common.analytics.AnalyticsLogger;
import app.render.support.IconsHelper;
import com.garberia.launcher.common.utils.PendingIntentCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreNotification_Factory implements Factory<StoreNotification> {
  private final Provider<ProviderHolder> coroutineDispatcherProvider;

  private final Provider<Context> contextProvider;

  private final Provider<IconsHelper> iconsHelperProvider;

  private final Provider<PendingIntentCache> pendingIntentCacheProvider;

  private final Provider<NotificationsManager> notificationsManagerProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until get().
   */
  public StoreNotification_Factory(Provider<ProviderHolder> coroutineDispatcherProvider,
      Provider<Context> contextProvider, Provider<IconsHelper> iconsHelperProvider,
      Provider<PendingIntentCache> pendingIntentCacheProvider,
      Provider<NotificationsManager> notificationsManagerProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider) {
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.contextProvider = contextProvider;
    this.iconsHelperProvider = iconsHelperProvider;
    this.pendingIntentCacheProvider = pendingIntentCacheProvider;
    this.notificationsManagerProvider = notificationsManagerProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public StoreNotification get() {
    // Providers are resolved left to right in constructor order; if any get() throws, no
    // StoreNotification is built and the providers after it are not consulted.
    return newInstance(coroutineDispatcherProvider.get(), contextProvider.get(), iconsHelperProvider.get(), pendingIntentCacheProvider.get(), notificationsManagerProvider.get(), analyticsLoggerProvider.get());
  }

  public static StoreNotification_Factory create(
      Provider<ProviderHolder> coroutineDispatcherProvider,
      Provider<Context> contextProvider, Provider<IconsHelper> iconsHelperProvider,
      Provider<PendingIntentCache> pendingIntentCacheProvider,
      Provider<NotificationsManager> notificationsManagerProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider) {
    return new StoreNotification_Factory(coroutineDispatcherProvider, contextProvider, iconsHelperProvider, pendingIntentCacheProvider, notificationsManagerProvider, analyticsLoggerProvider);
  }

  public static StoreNotification newInstance(ProviderHolder coroutineDispatcher,
      Context context, IconsHelper iconsHelper, PendingIntentCache pendingIntentCache,
      NotificationsManager notificationsManager, AnalyticsLogger analyticsLogger) {
    // Arguments are positional and must stay in the constructor's order; all six types differ, so
    // a mismatch shows up as a compile error rather than a swapped value.
    return new StoreNotification(coroutineDispatcher, context, iconsHelper, pendingIntentCache, notificationsManager, analyticsLogger);
  }
}
