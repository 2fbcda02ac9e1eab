/*
 * Sets two fields of a SettingsWidgetsActivity from providers: the navigation handler and the
 * app-selection result contract. The constructor or create stores three providers. injectMembers
 * then reads two of them in a fixed order and writes each value through a static setter that
 * assigns the field directly. Each setter can also be called alone.
 */
package com.garberia.launcher.settings.widgets;

import com.garberia.launcher.common.actions.SelectAppActivityResultContract;
import com.zaldanor.launcher.prefs.Prefs;

import dagger.MembersInjector;

import javax.inject.Provider;
import navigation.NavigationHandler;

/**
 * Sets this activity's own injected fields; the settings base has no prefs field, so the prefs
 * provider is not read.
 */
public final class SettingsWidgetsActivity_MembersInjector implements MembersInjector<SettingsWidgetsActivity> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<NavigationHandler> navigatorProvider;

  private final Provider<SelectAppActivityResultContract> selectAppActivityResultContractProvider;

  /**
   * All three providers are stored, including the one injectMembers never reads.
   */
  public SettingsWidgetsActivity_MembersInjector(Provider<Prefs> prefsProvider,
      Provider<NavigationHandler> navigatorProvider,
      Provider<SelectAppActivityResultContract> selectAppActivityResultContractProvider) {
    this.prefsProvider = prefsProvider;
    this.navigatorProvider = navigatorProvider;
    this.selectAppActivityResultContractProvider = selectAppActivityResultContractProvider;
  }

  public static MembersInjector<SettingsWidgetsActivity> create(Provider<Prefs> prefsProvider,
      Provider<NavigationHandler> navigatorProvider,
      Provider<SelectAppActivityResultContract> selectAppActivityResultContractProvider) {
    return new SettingsWidgetsActivity_MembersInjector(prefsProvider, navigatorProvider, selectAppActivityResultContractProvider);
  }

  @Override
  public void injectMembers(SettingsWidgetsActivity instance) {
    // Navigator is set before the contract; if the contract provider throws, the navigator stays
    // set and the contract field is left as it was.
    injectNavigator(instance, navigatorProvider.get());
    injectSelectAppActivityResultContract(instance, selectAppActivityResultContractProvider.get());
  }

  public static void injectNavigator(SettingsWidgetsActivity instance,
      NavigationHandler navigator) {
    // Direct field write, so the field must not be private; no null check is made.
    instance.navigator = navigator;
  }

  public static void injectSelectAppActivityResultContract(SettingsWidgetsActivity instance,
      SelectAppActivityResultContract selectAppActivityResultContract) {
    // Plain assignment; a repeated call replaces the earlier contract.
    instance.selectAppActivityResultContract = selectAppActivityResultContract;
  }
}
