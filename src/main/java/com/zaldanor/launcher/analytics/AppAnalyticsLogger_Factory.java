/*
 * Builds AppAnalyticsLogger objects for dependency injection from two providers, a ProviderHolder
 * and a set of AnalyticsLogger instances. create only wraps the providers. Each get call pulls
 * current values from both and passes them to newInstance, which calls the constructor, so every
 * get returns a new AppAnalyticsLogger.
 */
package com.zaldanor.launcher.analytics;

import app.intents.ProviderHolder;
import com.garberia.launcher.common.analytics.AnalyticsLogger;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class AppAnalyticsLogger_Factory implements Factory<AppAnalyticsLogger> {
  private final Provider<ProviderHolder> coroutineDispatcherProvider;

  private final Provider<Set<AnalyticsLogger>> analyticsLoggersProvider;

  public AppAnalyticsLogger_Factory(Provider<ProviderHolder> coroutineDispatcherProvider,
      Provider<Set<AnalyticsLogger>> analyticsLoggersProvider) {
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.analyticsLoggersProvider = analyticsLoggersProvider;
  }

  @Override
  public AppAnalyticsLogger get() {
    // Providers are read in constructor-argument order: the ProviderHolder first, then the logger
    // set.
    return newInstance(coroutineDispatcherProvider.get(), analyticsLoggersProvider.get());
  }

  public static AppAnalyticsLogger_Factory create(
      Provider<ProviderHolder> coroutineDispatcherProvider,
      Provider<Set<AnalyticsLogger>> analyticsLoggersProvider) {
    return new AppAnalyticsLogger_Factory(coroutineDispatcherProvider, analyticsLoggersProvider);
  }

  public static AppAnalyticsLogger newInstance(ProviderHolder coroutineDispatcher,
      Set<AnalyticsLogger> analyticsLoggers) {
    return new AppAnalyticsLogger(coroutineDispatcher, analyticsLoggers);
  }
}
