/*
 * Fills three fields of an already created SettingsActivity from Dagger providers. The
 * constructor, or create, stores the providers. injectMembers then takes one value from each
 * provider and passes it to a static setter, which writes the field directly. Those fields
 * therefore need package or wider visibility.
 */
package com.zaldanor.launcher.activities;

import androidx.lifecycle.ViewModelProvider;

import com.zaldanor.launcher.helpers.RemoteConfigHelper;
import com.zaldanor.launcher.prefs.Prefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  private final Provider<Prefs> prefsProvider;

  public SettingsActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider, Provider<Prefs> prefsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<SettingsActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider, Provider<Prefs> prefsProvider) {
    return new SettingsActivity_MembersInjector(viewModelFactoryProvider, remoteConfigHelperProvider, prefsProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // get() runs again on every injection, so each activity instance gets whatever its provider
    // returns at that moment; the order is factory, remote config, then prefs.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectRemoteConfigHelper(instance, remoteConfigHelperProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  /**
   * These setters are static, so a value already in hand can be set without a Provider.
   */
  public static void injectViewModelFactory(SettingsActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectRemoteConfigHelper(SettingsActivity instance,
      RemoteConfigHelper remoteConfigHelper) {
    instance.remoteConfigHelper = remoteConfigHelper;
  }

  public static void injectPrefs(SettingsActivity instance, Prefs prefs) {
    instance.prefs = prefs;
  }
}
