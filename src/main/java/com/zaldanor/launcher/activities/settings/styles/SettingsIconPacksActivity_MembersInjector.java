/*
 * Fills three fields of a SettingsIconPacksActivity from providers. prefs goes in through
 * BaseActivity_MembersInjector, then appInfoManager and dispatchers through the static setters
 * here. Each injectMembers call asks every provider for a value, in that order.
 */
package com.zaldanor.launcher.activities.settings.styles;

import com.garberia.launcher.AppInfoManager;
import app.intents.ProviderHolder;
import com.zaldanor.launcher.activities.BaseActivity_MembersInjector;
import com.zaldanor.launcher.prefs.Prefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsIconPacksActivity_MembersInjector implements MembersInjector<SettingsIconPacksActivity> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<AppInfoManager> appInfoManagerProvider;

  /**
   * Named dispatchers but typed ProviderHolder, and injectDispatchers writes its value to the
   * activity's dispatchers field.
   */
  private final Provider<ProviderHolder> dispatchersProvider;

  public SettingsIconPacksActivity_MembersInjector(Provider<Prefs> prefsProvider,
      Provider<AppInfoManager> appInfoManagerProvider,
      Provider<ProviderHolder> dispatchersProvider) {
    this.prefsProvider = prefsProvider;
    this.appInfoManagerProvider = appInfoManagerProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  public static MembersInjector<SettingsIconPacksActivity> create(Provider<Prefs> prefsProvider,
      Provider<AppInfoManager> appInfoManagerProvider,
      Provider<ProviderHolder> dispatchersProvider) {
    return new SettingsIconPacksActivity_MembersInjector(prefsProvider, appInfoManagerProvider, dispatchersProvider);
  }

  @Override
  public void injectMembers(SettingsIconPacksActivity instance) {
    BaseActivity_MembersInjector.injectPrefs(instance, prefsProvider.get());
    injectAppInfoManager(instance, appInfoManagerProvider.get());
    // Last step, so a throwing appInfoManager provider leaves dispatchers unset while prefs keeps
    // its value.
    injectDispatchers(instance, dispatchersProvider.get());
  }

  public static void injectAppInfoManager(SettingsIconPacksActivity instance,
      AppInfoManager appInfoManager) {
    // The setters are public and static, so they work without an injector instance, and they only
    // assign the field.
    instance.appInfoManager = appInfoManager;
  }

  /**
   * The dispatchers field gets the ProviderHolder instance.
   */
  public static void injectDispatchers(SettingsIconPacksActivity instance,
      ProviderHolder dispatchers) {
    instance.dispatchers = dispatchers;
  }
}
