/*
 * Fills the prefs, remoteConfigHelper and appInfoManager fields of a SettingsActivity from three
 * Dagger providers that the constructor stores. injectMembers pulls one value from each provider
 * and hands it to a static setter. prefs goes through BaseActivity_MembersInjector, where its
 * setter lives, and the other two use this class's own setters. Those setters write the fields
 * directly, so the fields must stay non-private and visible from this package.
 */
package com.zaldanor.launcher.activities.settings;

import com.garberia.launcher.AppInfoManager;
import com.zaldanor.launcher.activities.BaseActivity_MembersInjector;
import com.zaldanor.launcher.helpers.RemoteConfigHelper;
import com.zaldanor.launcher.prefs.Prefs;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  private final Provider<AppInfoManager> appInfoManagerProvider;

  public SettingsActivity_MembersInjector(Provider<Prefs> prefsProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<AppInfoManager> appInfoManagerProvider) {
    this.prefsProvider = prefsProvider;
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
    this.appInfoManagerProvider = appInfoManagerProvider;
  }

  // Only wraps the providers, and nothing is fetched until injectMembers runs.
  public static MembersInjector<SettingsActivity> create(Provider<Prefs> prefsProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<AppInfoManager> appInfoManagerProvider) {
    return new SettingsActivity_MembersInjector(prefsProvider, remoteConfigHelperProvider, appInfoManagerProvider);
  }

  public static void injectAppInfoManager(SettingsActivity instance,
      AppInfoManager appInfoManager) {
    instance.appInfoManager = appInfoManager;
  }

  public static void injectRemoteConfigHelper(SettingsActivity instance,
      RemoteConfigHelper remoteConfigHelper) {
    instance.remoteConfigHelper = remoteConfigHelper;
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // Values are fetched in this order. If a provider throws, the fields set before it stay set
    // and the later ones stay unset.
    BaseActivity_MembersInjector.injectPrefs(instance, prefsProvider.get());
    injectRemoteConfigHelper(instance, remoteConfigHelperProvider.get());
    injectAppInfoManager(instance, appInfoManagerProvider.get());
  }
}
