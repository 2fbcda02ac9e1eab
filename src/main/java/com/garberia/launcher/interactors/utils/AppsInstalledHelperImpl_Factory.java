/*
 * Dagger factory that assembles an AppsInstalledHelperImpl from ten dependencies, each held as its
 * own Provider. The constructor and the static create only store the providers, so nothing is
 * resolved until get() runs. Each get() resolves all ten in one pass and forwards them to
 * newInstance, which calls the helper constructor, so every call yields a new helper. The argument
 * order is the same in create, the constructor, get and newInstance, and it matches the helper
 * constructor's parameter list.
 */
package com.garberia.launcher.interactors.utils;

import android.content.Context;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;

import com.android.launcher3.pm.UserCache;
import com.garberia.launcher.AppInfoManager;
import app.intents.ProviderHolder;
import app.render.support.BitmapProcessor;
import app.render.support.IconsHelper;
import com.garberia.launcher.interactors.TrackAppLaunchForRecents;
import com.zaldanor.launcher.prefs.Prefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppsInstalledHelperImpl_Factory implements Factory<AppsInstalledHelperImpl> {
  /**
   * Providers are kept instead of values so that resolution is deferred to get() and repeated on
   * every call; an unscoped provider therefore supplies a new object to each helper.
   */
  private final Provider<Context> contextProvider;

  private final Provider<IconsHelper> iconsHelperProvider;

  private final Provider<UserCache> userCacheProvider;

  private final Provider<LauncherApps> launcherAppsProvider;

  private final Provider<PackageManager> packageManagerProvider;

  private final Provider<TrackAppLaunchForRecents> trackAppLaunchForRecentsProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<BitmapProcessor> bitmapperProvider;

  private final Provider<AppInfoManager> appInfoManagerProvider;

  /**
   * Supplies the ProviderHolder that newInstance passes as the dispatchers argument; the field is
   * named after that parameter, not after its type.
   */
  private final Provider<ProviderHolder> dispatchersProvider;

  public AppsInstalledHelperImpl_Factory(Provider<Context> contextProvider,
      Provider<IconsHelper> iconsHelperProvider, Provider<UserCache> userCacheProvider,
      Provider<LauncherApps> launcherAppsProvider,
      Provider<PackageManager> packageManagerProvider,
      Provider<TrackAppLaunchForRecents> trackAppLaunchForRecentsProvider,
      Provider<Prefs> prefsProvider, Provider<BitmapProcessor> bitmapperProvider,
      Provider<AppInfoManager> appInfoManagerProvider,
      Provider<ProviderHolder> dispatchersProvider) {
    this.contextProvider = contextProvider;
    this.iconsHelperProvider = iconsHelperProvider;
    this.userCacheProvider = userCacheProvider;
    this.launcherAppsProvider = launcherAppsProvider;
    this.packageManagerProvider = packageManagerProvider;
    this.trackAppLaunchForRecentsProvider = trackAppLaunchForRecentsProvider;
    this.prefsProvider = prefsProvider;
    this.bitmapperProvider = bitmapperProvider;
    this.appInfoManagerProvider = appInfoManagerProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public AppsInstalledHelperImpl get() {
    // Java evaluates the arguments left to right, so the providers resolve in
    // constructor-parameter order. If one throws, the providers after it are not resolved and no
    // helper is built.
    return newInstance(contextProvider.get(), iconsHelperProvider.get(), userCacheProvider.get(), launcherAppsProvider.get(), packageManagerProvider.get(), trackAppLaunchForRecentsProvider.get(), prefsProvider.get(), bitmapperProvider.get(), appInfoManagerProvider.get(), dispatchersProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. It does no null checks, so a null provider
   * only fails later, when get() dereferences it.
   */
  public static AppsInstalledHelperImpl_Factory create(Provider<Context> contextProvider,
      Provider<IconsHelper> iconsHelperProvider, Provider<UserCache> userCacheProvider,
      Provider<LauncherApps> launcherAppsProvider,
      Provider<PackageManager> packageManagerProvider,
      Provider<TrackAppLaunchForRecents> trackAppLaunchForRecentsProvider,
      Provider<Prefs> prefsProvider, Provider<BitmapProcessor> bitmapperProvider,
      Provider<AppInfoManager> appInfoManagerProvider,
      Provider<ProviderHolder> dispatchersProvider) {
    return new AppsInstalledHelperImpl_Factory(contextProvider, iconsHelperProvider, userCacheProvider, launcherAppsProvider, packageManagerProvider, trackAppLaunchForRecentsProvider, prefsProvider, bitmapperProvider, appInfoManagerProvider, dispatchersProvider);
  }

  /**
   * Builds the helper straight from resolved values; dispatchers is the ProviderHolder
   * the helper receives for its coroutine work.
   */
  public static AppsInstalledHelperImpl newInstance(Context context, IconsHelper iconsHelper,
      UserCache userCache, LauncherApps launcherApps, PackageManager packageManager,
      TrackAppLaunchForRecents trackAppLaunchForRecents, Prefs prefs, BitmapProcessor bitmapper,
      AppInfoManager appInfoManager, ProviderHolder dispatchers) {
    return new AppsInstalledHelperImpl(context, iconsHelper, userCache, launcherApps, packageManager, trackAppLaunchForRecents, prefs, bitmapper, appInfoManager, dispatchers);
  }
}
