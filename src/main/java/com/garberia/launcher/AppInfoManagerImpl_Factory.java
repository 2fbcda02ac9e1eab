/*
 * Creates AppInfoManagerImpl objects for dependency injection. The constructor and create() only
 * store the four providers, and get() resolves them and forwards the values to newInstance.
 * Callers that already hold a Context, AppInfoDao, AnalyticsLogger and ProviderHolder can call
 * newInstance directly.
 */
package com.garberia.launcher;

import android.content.Context;

import app.intents.ProviderHolder;
import com.garberia.launcher.common.analytics.AnalyticsLogger;
import com.garberia.launcher.db.dao.AppInfoDao;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppInfoManagerImpl_Factory implements Factory<AppInfoManagerImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<AppInfoDao> daoProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  // Yields a ProviderHolder, which becomes the last constructor argument.
  private final Provider<ProviderHolder> coroutineContextProvider;

  public AppInfoManagerImpl_Factory(Provider<Context> contextProvider,
      Provider<AppInfoDao> daoProvider, Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<ProviderHolder> coroutineContextProvider) {
    this.contextProvider = contextProvider;
    this.daoProvider = daoProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public AppInfoManagerImpl get() {
    // Arguments are evaluated left to right, so the Context provider runs first and the
    // ProviderHolder provider runs last; every call produces a new AppInfoManagerImpl.
    return newInstance(contextProvider.get(), daoProvider.get(), analyticsLoggerProvider.get(), coroutineContextProvider.get());
  }

  // Same as calling the constructor; it takes the same four providers in the same order.
  public static AppInfoManagerImpl_Factory create(Provider<Context> contextProvider,
      Provider<AppInfoDao> daoProvider, Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<ProviderHolder> coroutineContextProvider) {
    return new AppInfoManagerImpl_Factory(contextProvider, daoProvider, analyticsLoggerProvider, coroutineContextProvider);
  }

  public static AppInfoManagerImpl newInstance(Context context, AppInfoDao dao,
      AnalyticsLogger analyticsLogger, ProviderHolder coroutineContextProvider) {
    return new AppInfoManagerImpl(context, dao, analyticsLogger, coroutineContextProvider);
  }
}
