package com.garberia.launcher.widget.ui;

import com.garberia.launcher.common.actions.SelectAppActivityResultContract;
import com.garberia.launcher.common.navigation.Navigator;
import com.garberia.launcher.interactors.utils.AppsInstalledHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills WidgetsFragment's navigator, selectAppActivityResultContract and appsInstalledHelper
 * fields from providers.
 */
public final class WidgetsFragment_MembersInjector implements MembersInjector<WidgetsFragment> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<SelectAppActivityResultContract> selectAppActivityResultContractProvider;

  private final Provider<AppsInstalledHelper> appsInstalledHelperProvider;

  public WidgetsFragment_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<SelectAppActivityResultContract> selectAppActivityResultContractProvider,
      Provider<AppsInstalledHelper> appsInstalledHelperProvider) {
    this.navigatorProvider = navigatorProvider;
    this.selectAppActivityResultContractProvider = selectAppActivityResultContractProvider;
    this.appsInstalledHelperProvider = appsInstalledHelperProvider;
  }

  public static MembersInjector<WidgetsFragment> create(Provider<Navigator> navigatorProvider,
      Provider<SelectAppActivityResultContract> selectAppActivityResultContractProvider,
      Provider<AppsInstalledHelper> appsInstalledHelperProvider) {
    return new WidgetsFragment_MembersInjector(navigatorProvider, selectAppActivityResultContractProvider, appsInstalledHelperProvider);
  }

  @Override
  public void injectMembers(WidgetsFragment instance) {
    // Each call asks every provider again, so whether instances are shared is decided by the
    // providers. Fields are set in this order: navigator, contract, then helper.
    injectNavigator(instance, navigatorProvider.get());
    injectSelectAppActivityResultContract(instance, selectAppActivityResultContractProvider.get());
    injectAppsInstalledHelper(instance, appsInstalledHelperProvider.get());
  }

  /**
   * Assigns the field directly, so the field must be reachable from this package.
   */
  public static void injectNavigator(WidgetsFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectSelectAppActivityResultContract(WidgetsFragment instance,
      SelectAppActivityResultContract selectAppActivityResultContract) {
    instance.selectAppActivityResultContract = selectAppActivityResultContract;
  }

  public static void injectAppsInstalledHelper(WidgetsFragment instance,
      AppsInstalledHelper appsInstalledHelper) {
    instance.appsInstalledHelper = appsInstalledHelper;
  }
}
