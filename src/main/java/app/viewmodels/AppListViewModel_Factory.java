/*
 * Builds AppListViewModel for Dagger from three providers. get pulls a fresh value from each
 * provider and constructs a new view model, so every call returns a separate instance. create and
 * newInstance offer the same two steps to callers holding providers or plain values.
 */
package app.viewmodels;

import app.prefs.AppPreferences;
import com.garberia.launcher.AppInfoManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import util.AppLaunchIdleTimer;

/**
 * Dagger factory for AppListViewModel, the app search dialog's view model.
 */
public final class AppListViewModel_Factory implements Factory<AppListViewModel> {
  private final Provider<AppInfoManager> appInfoManagerProvider;
  private final Provider<AppPreferences> prefsProvider;
  private final Provider<AppLaunchIdleTimer> appLaunchIdleTimerProvider;

  public AppListViewModel_Factory(Provider<AppInfoManager> appInfoManagerProvider,
      Provider<AppPreferences> prefsProvider, Provider<AppLaunchIdleTimer> appLaunchIdleTimerProvider) {
    this.appInfoManagerProvider = appInfoManagerProvider;
    this.prefsProvider = prefsProvider;
    this.appLaunchIdleTimerProvider = appLaunchIdleTimerProvider;
  }

  @Override
  public AppListViewModel get() {
    // Providers are asked in constructor order, on each call; nothing is cached here.
    return newInstance(appInfoManagerProvider.get(), prefsProvider.get(), appLaunchIdleTimerProvider.get());
  }

  public static AppListViewModel_Factory create(Provider<AppInfoManager> appInfoManagerProvider,
      Provider<AppPreferences> prefsProvider, Provider<AppLaunchIdleTimer> appLaunchIdleTimerProvider) {
    return new AppListViewModel_Factory(appInfoManagerProvider, prefsProvider, appLaunchIdleTimerProvider);
  }

  /**
   * Direct path for dependencies that are already resolved; it skips the providers entirely.
   */
  public static AppListViewModel newInstance(AppInfoManager appInfoManager, AppPreferences prefs,
      AppLaunchIdleTimer appLaunchIdleTimer) {
    return new AppListViewModel(appInfoManager, prefs, appLaunchIdleTimer);
  }
}
