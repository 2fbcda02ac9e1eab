/*
 * Fills three dependency fields of a WidgetsFragment from Dagger providers. The constructor or
 * create stores the providers, and injectMembers later pulls one value from each and writes it
 * through the static inject methods, in navigator, selection contract, app launcher order. The
 * static methods take the instance and value directly, so they can also set a single field without
 * any provider.
 */
package com.garberia.launcher.widget.ui;

import app.launcher.AppLauncher;
import app.selection.AppSelectionContract;
import navigation.NavigationHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WidgetsFragment_MembersInjector implements MembersInjector<WidgetsFragment> {
  private final Provider<NavigationHandler> navigatorProvider;

  private final Provider<AppSelectionContract> selectAppActivityResultContractProvider;

  private final Provider<AppLauncher> appsInstalledHelperProvider;

  public WidgetsFragment_MembersInjector(Provider<NavigationHandler> navigatorProvider,
      Provider<AppSelectionContract> selectAppActivityResultContractProvider,
      Provider<AppLauncher> appsInstalledHelperProvider) {
    this.navigatorProvider = navigatorProvider;
    this.selectAppActivityResultContractProvider = selectAppActivityResultContractProvider;
    this.appsInstalledHelperProvider = appsInstalledHelperProvider;
  }

  public static MembersInjector<WidgetsFragment> create(Provider<NavigationHandler> navigatorProvider,
      Provider<AppSelectionContract> selectAppActivityResultContractProvider,
      Provider<AppLauncher> appsInstalledHelperProvider) {
    return new WidgetsFragment_MembersInjector(navigatorProvider, selectAppActivityResultContractProvider, appsInstalledHelperProvider);
  }

  @Override
  public void injectMembers(WidgetsFragment instance) {
    injectNavigator(instance, navigatorProvider.get());
    injectSelectAppActivityResultContract(instance, selectAppActivityResultContractProvider.get());
    injectAppsInstalledHelper(instance, appsInstalledHelperProvider.get());
  }

  public static void injectNavigator(WidgetsFragment instance, NavigationHandler navigator) {
    // Assigns the field directly, which requires it to be accessible from this package.
    instance.navigator = navigator;
  }

  public static void injectSelectAppActivityResultContract(WidgetsFragment instance,
      AppSelectionContract selectAppActivityResultContract) {
    instance.selectAppActivityResultContract = selectAppActivityResultContract;
  }

  public static void injectAppsInstalledHelper(WidgetsFragment instance,
      AppLauncher appsInstalledHelper) {
    // The field name appsInstalledHelper differs from its AppLauncher type; the value is stored as
    // passed.
    instance.appsInstalledHelper = appsInstalledHelper;
  }
}
