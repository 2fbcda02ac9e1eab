package com.garberia.launcher.settings.widgets;

import com.garberia.launcher.common.actions.SelectAppActivityResultContract;
import com.garberia.launcher.location.LocationProvider;
import com.zaldanor.launcher.activities.BaseActivity_MembersInjector;
import com.zaldanor.launcher.prefs.Prefs;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the prefs field inherited from the base activity plus this activity's own injected fields.
 */
public final class SettingsWidgetsActivity_MembersInjector implements MembersInjector<SettingsWidgetsActivity> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<LocationProvider> locationProvider;

  private final Provider<SelectAppActivityResultContract> selectAppActivityResultContractProvider;

  public SettingsWidgetsActivity_MembersInjector(Provider<Prefs> prefsProvider,
      Provider<LocationProvider> locationProvider,
      Provider<SelectAppActivityResultContract> selectAppActivityResultContractProvider) {
    this.prefsProvider = prefsProvider;
    this.locationProvider = locationProvider;
    this.selectAppActivityResultContractProvider = selectAppActivityResultContractProvider;
  }

  public static MembersInjector<SettingsWidgetsActivity> create(Provider<Prefs> prefsProvider,
      Provider<LocationProvider> locationProvider,
      Provider<SelectAppActivityResultContract> selectAppActivityResultContractProvider) {
    return new SettingsWidgetsActivity_MembersInjector(prefsProvider, locationProvider, selectAppActivityResultContractProvider);
  }

  @Override
  public void injectMembers(SettingsWidgetsActivity instance) {
    // Prefs lives on the base activity, so its injector assigns it; omitting it leaves that field
    // unset.
    BaseActivity_MembersInjector.injectPrefs(instance, prefsProvider.get());
    injectLocationProvider(instance, locationProvider.get());
    injectSelectAppActivityResultContract(instance, selectAppActivityResultContractProvider.get());
  }

  /**
   * Writes the field directly, so it must stay non-private and visible to this package.
   */
  public static void injectLocationProvider(SettingsWidgetsActivity instance,
      LocationProvider locationProvider) {
    instance.locationProvider = locationProvider;
  }

  public static void injectSelectAppActivityResultContract(SettingsWidgetsActivity instance,
      SelectAppActivityResultContract selectAppActivityResultContract) {
    instance.selectAppActivityResultContract = selectAppActivityResultContract;
  }
}
