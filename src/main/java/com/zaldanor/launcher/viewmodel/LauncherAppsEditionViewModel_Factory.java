/*
 * Creates LauncherAppsEditionViewModel instances from four injected dependencies: the remote
 * config helper, the app info manager, the analytics logger and a ProviderHolder taken as the
 * coroutine context. The constructor and create() only store the providers. get() resolves each
 * provider once and passes the values to newInstance in the constructor's order. Nothing is
 * cached, so every call returns a new view model.
 */
package com.zaldanor.launcher.viewmodel;

import com.garberia.launcher.AppInfoManager;
import app.intents.ProviderHolder;
import com.garberia.launcher.common.analytics.AnalyticsLogger;
import com.zaldanor.launcher.helpers.RemoteConfigHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LauncherAppsEditionViewModel_Factory implements Factory<LauncherAppsEditionViewModel> {
  private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  private final Provider<AppInfoManager> appInfoManagerProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  private final Provider<ProviderHolder> coroutineContextProvider;

  public LauncherAppsEditionViewModel_Factory(Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<AppInfoManager> appInfoManagerProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<ProviderHolder> coroutineContextProvider) {
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
    this.appInfoManagerProvider = appInfoManagerProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public LauncherAppsEditionViewModel get() {
    // Unlike the other view model factories here, this constructor takes the ProviderHolder last.
    return newInstance(remoteConfigHelperProvider.get(), appInfoManagerProvider.get(), analyticsLoggerProvider.get(), coroutineContextProvider.get());
  }

  public static LauncherAppsEditionViewModel_Factory create(
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<AppInfoManager> appInfoManagerProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<ProviderHolder> coroutineContextProvider) {
    return new LauncherAppsEditionViewModel_Factory(remoteConfigHelperProvider, appInfoManagerProvider, analyticsLoggerProvider, coroutineContextProvider);
  }

  public static LauncherAppsEditionViewModel newInstance(RemoteConfigHelper remoteConfigHelper,
      AppInfoManager appInfoManager, AnalyticsLogger analyticsLogger,
      ProviderHolder coroutineContext) {
    // Creates the view model from dependencies the caller already holds, without any provider
    // lookups.
    return new LauncherAppsEditionViewModel(remoteConfigHelper, appInfoManager, analyticsLogger, coroutineContext);
  }
}
