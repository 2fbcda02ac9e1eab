/*
 * Assembles an AnalyticsViewModel from five injected dependencies: preferences, the app info
 * manager, a ProviderHolder passed as the coroutine context, the analytics logger and the
 * recents-launch tracker. The constructor and create() only store providers, and nothing is
 * resolved until get(). get() pulls one value from each provider and forwards them to newInstance.
 * Each call yields a new view model, so whether a single instance is shared depends on how the
 * caller scopes it.
 */
package com.zaldanor.launcher.viewmodel;

import com.garberia.launcher.AppInfoManager;
import app.intents.ProviderHolder;
import com.garberia.launcher.common.analytics.AnalyticsLogger;
import com.garberia.launcher.interactors.TrackAppLaunchForRecents;
import com.zaldanor.launcher.prefs.Prefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsViewModel_Factory implements Factory<AnalyticsViewModel> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<AppInfoManager> appInfoManagerProvider;

  /**
   * Typed as ProviderHolder, but named and passed as the view model's coroutine context parameter.
   */
  private final Provider<ProviderHolder> coroutineContextProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  private final Provider<TrackAppLaunchForRecents> trackAppLaunchForRecentsProvider;

  public AnalyticsViewModel_Factory(Provider<Prefs> prefsProvider,
      Provider<AppInfoManager> appInfoManagerProvider,
      Provider<ProviderHolder> coroutineContextProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<TrackAppLaunchForRecents> trackAppLaunchForRecentsProvider) {
    this.prefsProvider = prefsProvider;
    this.appInfoManagerProvider = appInfoManagerProvider;
    this.coroutineContextProvider = coroutineContextProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.trackAppLaunchForRecentsProvider = trackAppLaunchForRecentsProvider;
  }

  @Override
  public AnalyticsViewModel get() {
    // Provider order must match the AnalyticsViewModel constructor parameters. All five types
    // differ, so a mix-up fails to compile rather than binding the wrong value.
    return newInstance(prefsProvider.get(), appInfoManagerProvider.get(), coroutineContextProvider.get(), analyticsLoggerProvider.get(), trackAppLaunchForRecentsProvider.get());
  }

  public static AnalyticsViewModel_Factory create(Provider<Prefs> prefsProvider,
      Provider<AppInfoManager> appInfoManagerProvider,
      Provider<ProviderHolder> coroutineContextProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<TrackAppLaunchForRecents> trackAppLaunchForRecentsProvider) {
    return new AnalyticsViewModel_Factory(prefsProvider, appInfoManagerProvider, coroutineContextProvider, analyticsLoggerProvider, trackAppLaunchForRecentsProvider);
  }

  public static AnalyticsViewModel newInstance(Prefs prefs, AppInfoManager appInfoManager,
      ProviderHolder coroutineContext, AnalyticsLogger analyticsLogger,
      TrackAppLaunchForRecents trackAppLaunchForRecents) {
    // Builds directly from already-resolved dependencies, with no provider lookups.
    return new AnalyticsViewModel(prefs, appInfoManager, coroutineContext, analyticsLogger, trackAppLaunchForRecents);
  }
}
