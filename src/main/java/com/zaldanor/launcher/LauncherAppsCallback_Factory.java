/*
 * Builds LauncherAppsCallback objects from eleven providers held in final fields. get pulls one
 * value from each provider, in constructor-parameter order, and hands them to newInstance, which
 * calls the LauncherAppsCallback constructor directly. create and the constructor only capture the
 * providers. Whether the dependencies are shared between callbacks depends on what each provider
 * returns, not on this class.
 */
package com.zaldanor.launcher;

import android.content.Context;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;

import com.android.launcher3.pm.UserCache;
import com.garberia.launcher.AppInfoManager;
import app.intents.ProviderHolder;
import com.garberia.launcher.common.analytics.AnalyticsLogger;
import app.render.support.BitmapProcessor;
import app.render.support.IconsHelper;
import com.garberia.launcher.interactors.SyncAllAppInfo;
import com.garberia.launcher.interactors.utils.AppsInstalledHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements dagger's Factory, which extends Provider, so it can be used wherever a
 * Provider<LauncherAppsCallback> is expected.
 */
public final class LauncherAppsCallback_Factory implements Factory<LauncherAppsCallback> {
  private final Provider<Context> contextProvider;

  private final Provider<UserCache> userCacheProvider;

  private final Provider<LauncherApps> launcherAppsProvider;

  private final Provider<PackageManager> packageManagerProvider;

  private final Provider<ProviderHolder> dispatchersProvider;

  private final Provider<AppInfoManager> appInfoManagerProvider;

  private final Provider<AppsInstalledHelper> appsInstalledHelperProvider;

  /**
   * Typed as IconsHelper; its value becomes the eighth constructor argument of
   * LauncherAppsCallback.
   */
  private final Provider<IconsHelper> notificationsPicturesHelperProvider;

  private final Provider<SyncAllAppInfo> syncAllAppInfoProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  private final Provider<BitmapProcessor> bitmapperProvider;

  /**
   * Captures the providers without resolving them, so no dependency is created until get. Each
   * parameter type differs, so misordered arguments fail to compile.
   */
  public LauncherAppsCallback_Factory(Provider<Context> contextProvider,
      Provider<UserCache> userCacheProvider, Provider<LauncherApps> launcherAppsProvider,
      Provider<PackageManager> packageManagerProvider,
      Provider<ProviderHolder> dispatchersProvider,
      Provider<AppInfoManager> appInfoManagerProvider,
      Provider<AppsInstalledHelper> appsInstalledHelperProvider,
      Provider<IconsHelper> notificationsPicturesHelperProvider,
      Provider<SyncAllAppInfo> syncAllAppInfoProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider, Provider<BitmapProcessor> bitmapperProvider) {
    this.contextProvider = contextProvider;
    this.userCacheProvider = userCacheProvider;
    this.launcherAppsProvider = launcherAppsProvider;
    this.packageManagerProvider = packageManagerProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.appInfoManagerProvider = appInfoManagerProvider;
    this.appsInstalledHelperProvider = appsInstalledHelperProvider;
    this.notificationsPicturesHelperProvider = notificationsPicturesHelperProvider;
    this.syncAllAppInfoProvider = syncAllAppInfoProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.bitmapperProvider = bitmapperProvider;
  }

  /**
   * Every call resolves all eleven providers again and builds a new LauncherAppsCallback; nothing
   * is cached here. Java evaluates arguments left to right, so if one provider throws, the
   * providers after it in the list are never called and no callback is built.
   */
  @Override
  public LauncherAppsCallback get() {
    return newInstance(contextProvider.get(), userCacheProvider.get(), launcherAppsProvider.get(), packageManagerProvider.get(), dispatchersProvider.get(), appInfoManagerProvider.get(), appsInstalledHelperProvider.get(), notificationsPicturesHelperProvider.get(), syncAllAppInfoProvider.get(), analyticsLoggerProvider.get(), bitmapperProvider.get());
  }

  /**
   * Static route to the constructor with the same argument order; it adds no checks of its own.
   */
  public static LauncherAppsCallback_Factory create(Provider<Context> contextProvider,
      Provider<UserCache> userCacheProvider, Provider<LauncherApps> launcherAppsProvider,
      Provider<PackageManager> packageManagerProvider,
      Provider<ProviderHolder> dispatchersProvider,
      Provider<AppInfoManager> appInfoManagerProvider,
      Provider<AppsInstalledHelper> appsInstalledHelperProvider,
      Provider<IconsHelper> notificationsPicturesHelperProvider,
      Provider<SyncAllAppInfo> syncAllAppInfoProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider, Provider<BitmapProcessor> bitmapperProvider) {
    return new LauncherAppsCallback_Factory(contextProvider, userCacheProvider, launcherAppsProvider, packageManagerProvider, dispatchersProvider, appInfoManagerProvider, appsInstalledHelperProvider, notificationsPicturesHelperProvider, syncAllAppInfoProvider, analyticsLoggerProvider, bitmapperProvider);
  }

  /**
   * Builds a callback from ready-made values without touching any provider, for callers that
   * already hold the dependencies. Arguments pass straight through in this order to the
   * LauncherAppsCallback constructor.
   */
  public static LauncherAppsCallback newInstance(Context context, UserCache userCache,
      LauncherApps launcherApps, PackageManager packageManager,
      ProviderHolder dispatchers, AppInfoManager appInfoManager,
      AppsInstalledHelper appsInstalledHelper, IconsHelper notificationsPicturesHelper,
      SyncAllAppInfo syncAllAppInfo, AnalyticsLogger analyticsLogger, BitmapProcessor bitmapper) {
    return new LauncherAppsCallback(context, userCache, launcherApps, packageManager, dispatchers, appInfoManager, appsInstalledHelper, notificationsPicturesHelper, syncAllAppInfo, analyticsLogger, bitmapper);
  }
}
