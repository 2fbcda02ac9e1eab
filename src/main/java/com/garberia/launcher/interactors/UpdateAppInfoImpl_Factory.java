/*
 * Builds UpdateAppInfoImpl objects from six providers: PackageManager, IconsHelper,
 * AppInfoManager, LauncherApps, BitmapProcessor and ProviderHolder. create and the constructor
 * only keep references. Each get() resolves every provider once, in that order, and hands the
 * values to newInstance, which constructs a fresh UpdateAppInfoImpl. The dependencies overlap with
 * SyncAllAppInfo_Factory's, but their positions differ: here PackageManager comes first and
 * LauncherApps fourth.
 */
package com.garberia.launcher.interactors;

import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;

import com.garberia.launcher.AppInfoManager;
import app.intents.ProviderHolder;
import app.render.support.BitmapProcessor;
import app.render.support.IconsHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateAppInfoImpl_Factory implements Factory<UpdateAppInfoImpl> {
  private final Provider<PackageManager> packageManagerProvider;

  private final Provider<IconsHelper> iconsHelperProvider;

  private final Provider<AppInfoManager> appInfoManagerProvider;

  private final Provider<LauncherApps> launcherAppsProvider;

  /**
   * Named bitmapperProvider but typed BitmapProcessor; it supplies the fifth constructor argument.
   */
  private final Provider<BitmapProcessor> bitmapperProvider;

  private final Provider<ProviderHolder> dispatchersProvider;

  public UpdateAppInfoImpl_Factory(Provider<PackageManager> packageManagerProvider,
      Provider<IconsHelper> iconsHelperProvider, Provider<AppInfoManager> appInfoManagerProvider,
      Provider<LauncherApps> launcherAppsProvider, Provider<BitmapProcessor> bitmapperProvider,
      Provider<ProviderHolder> dispatchersProvider) {
    this.packageManagerProvider = packageManagerProvider;
    this.iconsHelperProvider = iconsHelperProvider;
    this.appInfoManagerProvider = appInfoManagerProvider;
    this.launcherAppsProvider = launcherAppsProvider;
    this.bitmapperProvider = bitmapperProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public UpdateAppInfoImpl get() {
    // Each provider is queried once per call, so building one UpdateAppInfoImpl takes six lookups.
    // Whether those values are shared between instances depends on the providers, not on this
    // class.
    return newInstance(packageManagerProvider.get(), iconsHelperProvider.get(), appInfoManagerProvider.get(), launcherAppsProvider.get(), bitmapperProvider.get(), dispatchersProvider.get());
  }

  public static UpdateAppInfoImpl_Factory create(Provider<PackageManager> packageManagerProvider,
      Provider<IconsHelper> iconsHelperProvider, Provider<AppInfoManager> appInfoManagerProvider,
      Provider<LauncherApps> launcherAppsProvider, Provider<BitmapProcessor> bitmapperProvider,
      Provider<ProviderHolder> dispatchersProvider) {
    return new UpdateAppInfoImpl_Factory(packageManagerProvider, iconsHelperProvider, appInfoManagerProvider, launcherAppsProvider, bitmapperProvider, dispatchersProvider);
  }

  /**
   * Lets a caller that already holds the six values skip the providers entirely.
   */
  public static UpdateAppInfoImpl newInstance(PackageManager packageManager,
      IconsHelper iconsHelper, AppInfoManager appInfoManager, LauncherApps launcherApps,
      BitmapProcessor bitmapper, ProviderHolder dispatchers) {
    return new UpdateAppInfoImpl(packageManager, iconsHelper, appInfoManager, launcherApps, bitmapper, dispatchers);
  }
}
