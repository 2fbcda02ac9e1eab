/*
 * Assembles SyncAllAppInfo objects from nine providers: Context, PackageManager, LauncherApps,
 * AppInfoManager, AppsInstalledHelper, an IconsHelper, UpdateAppInfo, a BitmapProcessor and a
 * ProviderHolder. The constructor and create only record the providers. get() resolves all nine at
 * once and passes them by position to newInstance, which calls the SyncAllAppInfo constructor.
 * Nothing is cached here, so every get() yields a distinct SyncAllAppInfo.
 */
package com.garberia.launcher.interactors;

import android.content.Context;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;

import com.garberia.launcher.AppInfoManager;
import app.intents.ProviderHolder;
import app.render.support.BitmapProcessor;
import app.render.support.IconsHelper;
import com.garberia.launcher.interactors.utils.AppsInstalledHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncAllAppInfo_Factory implements Factory<SyncAllAppInfo> {
  private final Provider<Context> contextProvider;

  private final Provider<PackageManager> packageManagerProvider;

  private final Provider<LauncherApps> launcherAppsProvider;

  private final Provider<AppInfoManager> appInfoManagerProvider;

  private final Provider<AppsInstalledHelper> appsInstalledHelperProvider;

  /**
   * Holds an IconsHelper provider under the name notificationsPicturesHelperProvider; it feeds the
   * sixth constructor argument.
   */
  private final Provider<IconsHelper> notificationsPicturesHelperProvider;

  /**
   * UpdateAppInfo is taken as a provided dependency, so building a SyncAllAppInfo also resolves
   * whatever the graph binds to UpdateAppInfo at that moment.
   */
  private final Provider<UpdateAppInfo> updateAppInfoProvider;

  private final Provider<BitmapProcessor> bitmapperProvider;

  private final Provider<ProviderHolder> dispatchersProvider;

  public SyncAllAppInfo_Factory(Provider<Context> contextProvider,
      Provider<PackageManager> packageManagerProvider,
      Provider<LauncherApps> launcherAppsProvider,
      Provider<AppInfoManager> appInfoManagerProvider,
      Provider<AppsInstalledHelper> appsInstalledHelperProvider,
      Provider<IconsHelper> notificationsPicturesHelperProvider,
      Provider<UpdateAppInfo> updateAppInfoProvider, Provider<BitmapProcessor> bitmapperProvider,
      Provider<ProviderHolder> dispatchersProvider) {
    this.contextProvider = contextProvider;
    this.packageManagerProvider = packageManagerProvider;
    this.launcherAppsProvider = launcherAppsProvider;
    this.appInfoManagerProvider = appInfoManagerProvider;
    this.appsInstalledHelperProvider = appsInstalledHelperProvider;
    this.notificationsPicturesHelperProvider = notificationsPicturesHelperProvider;
    this.updateAppInfoProvider = updateAppInfoProvider;
    this.bitmapperProvider = bitmapperProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public SyncAllAppInfo get() {
    // Providers are called in field order, left to right, from context first to dispatchers last.
    // If any call throws, the providers before it have already run and no SyncAllAppInfo is
    // constructed.
    return newInstance(contextProvider.get(), packageManagerProvider.get(), launcherAppsProvider.get(), appInfoManagerProvider.get(), appsInstalledHelperProvider.get(), notificationsPicturesHelperProvider.get(), updateAppInfoProvider.get(), bitmapperProvider.get(), dispatchersProvider.get());
  }

  /**
   * Wraps the nine providers without calling any of them; resolution is deferred to get().
   */
  public static SyncAllAppInfo_Factory create(Provider<Context> contextProvider,
      Provider<PackageManager> packageManagerProvider,
      Provider<LauncherApps> launcherAppsProvider,
      Provider<AppInfoManager> appInfoManagerProvider,
      Provider<AppsInstalledHelper> appsInstalledHelperProvider,
      Provider<IconsHelper> notificationsPicturesHelperProvider,
      Provider<UpdateAppInfo> updateAppInfoProvider, Provider<BitmapProcessor> bitmapperProvider,
      Provider<ProviderHolder> dispatchersProvider) {
    return new SyncAllAppInfo_Factory(contextProvider, packageManagerProvider, launcherAppsProvider, appInfoManagerProvider, appsInstalledHelperProvider, notificationsPicturesHelperProvider, updateAppInfoProvider, bitmapperProvider, dispatchersProvider);
  }

  /**
   * Builds directly from already resolved values. Argument positions must line up with get() and
   * with the SyncAllAppInfo constructor, since all nine values are passed purely by position.
   */
  public static SyncAllAppInfo newInstance(Context context, PackageManager packageManager,
      LauncherApps launcherApps, AppInfoManager appInfoManager,
      AppsInstalledHelper appsInstalledHelper, IconsHelper notificationsPicturesHelper,
      UpdateAppInfo updateAppInfo, BitmapProcessor bitmapper, ProviderHolder dispatchers) {
    return new SyncAllAppInfo(context, packageManager, launcherApps, appInfoManager, appsInstalledHelper, notificationsPicturesHelper, updateAppInfo, bitmapper, dispatchers);
  }
}
