/*
 * Produces SettingsIconPacksViewModel instances for Dagger from seven injected Providers,
 * including Android's PackageManager and the Prefs type. The providers are captured at
 * construction, whether through the constructor or create. get resolves all seven and passes them
 * to newInstance, and newInstance calls the ViewModel constructor, so each get returns a new
 * object.
 */
package com.zaldanor.launcher.viewmodel;

import android.content.pm.PackageManager;

import com.garberia.launcher.AppInfoManager;
import app.intents.ProviderHolder;
import app.render.support.IconsHelper;
import com.garberia.launcher.interactors.utils.AppsInstalledHelper;
import com.zaldanor.launcher.helpers.IconPackHelper;
import com.zaldanor.launcher.prefs.Prefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsIconPacksViewModel_Factory implements Factory<SettingsIconPacksViewModel> {
  /**
   * The seven provider fields are final and set once. Their get methods run only when the
   * factory's own get is called.
   */
  private final Provider<PackageManager> packageManagerProvider;

  private final Provider<AppInfoManager> appInfoManagerProvider;

  private final Provider<AppsInstalledHelper> appsInstalledHelperProvider;

  private final Provider<ProviderHolder> dispatchersProvider;

  private final Provider<IconPackHelper> iconPackHelperProvider;

  private final Provider<IconsHelper> iconsHelperProvider;

  private final Provider<Prefs> prefsProvider;

  /**
   * Stores all seven providers and invokes none of them, so no PackageManager or helper is
   * obtained while the factory is being set up.
   */
  public SettingsIconPacksViewModel_Factory(Provider<PackageManager> packageManagerProvider,
      Provider<AppInfoManager> appInfoManagerProvider,
      Provider<AppsInstalledHelper> appsInstalledHelperProvider,
      Provider<ProviderHolder> dispatchersProvider,
      Provider<IconPackHelper> iconPackHelperProvider, Provider<IconsHelper> iconsHelperProvider,
      Provider<Prefs> prefsProvider) {
    this.packageManagerProvider = packageManagerProvider;
    this.appInfoManagerProvider = appInfoManagerProvider;
    this.appsInstalledHelperProvider = appsInstalledHelperProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.iconPackHelperProvider = iconPackHelperProvider;
    this.iconsHelperProvider = iconsHelperProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public SettingsIconPacksViewModel get() {
    // Resolves the providers in the order packageManager, appInfoManager, appsInstalledHelper,
    // dispatchers, iconPackHelper, iconsHelper, prefs, which matches newInstance and the ViewModel
    // constructor. If one provider throws, the ones after it are never called and no ViewModel is
    // built.
    return newInstance(packageManagerProvider.get(), appInfoManagerProvider.get(), appsInstalledHelperProvider.get(), dispatchersProvider.get(), iconPackHelperProvider.get(), iconsHelperProvider.get(), prefsProvider.get());
  }

  public static SettingsIconPacksViewModel_Factory create(
      Provider<PackageManager> packageManagerProvider,
      Provider<AppInfoManager> appInfoManagerProvider,
      Provider<AppsInstalledHelper> appsInstalledHelperProvider,
      Provider<ProviderHolder> dispatchersProvider,
      Provider<IconPackHelper> iconPackHelperProvider, Provider<IconsHelper> iconsHelperProvider,
      Provider<Prefs> prefsProvider) {
    // Static equivalent of the public constructor, taking the seven providers in the same order.
    return new SettingsIconPacksViewModel_Factory(packageManagerProvider, appInfoManagerProvider, appsInstalledHelperProvider, dispatchersProvider, iconPackHelperProvider, iconsHelperProvider, prefsProvider);
  }

  /**
   * Accepts all seven dependencies already resolved and passes them straight to the constructor.
   * This lets a caller build the ViewModel without Providers, and get uses it as the one
   * construction point.
   */
  public static SettingsIconPacksViewModel newInstance(PackageManager packageManager,
      AppInfoManager appInfoManager, AppsInstalledHelper appsInstalledHelper,
      ProviderHolder dispatchers, IconPackHelper iconPackHelper,
      IconsHelper iconsHelper, Prefs prefs) {
    return new SettingsIconPacksViewModel(packageManager, appInfoManager, appsInstalledHelper, dispatchers, iconPackHelper, iconsHelper, prefs);
  }
}
