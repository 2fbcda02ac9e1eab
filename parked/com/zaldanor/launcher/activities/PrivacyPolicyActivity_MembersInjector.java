/*
 * Writes two dependencies into a PrivacyPolicyActivity that already exists, each taken from a
 * provider captured by create or the constructor. Each call to injectMembers calls get() once on
 * each provider, so scoping of the values rests on the providers passed in.
 */
package com.zaldanor.launcher.activities;

import com.zaldanor.launcher.prefs.Prefs;

import dagger.MembersInjector;

import javax.inject.Provider;

import navigation.Navigator;

/**
 * Fills PrivacyPolicyActivity's fields: prefs from the BaseActivity injector, then the navigator.
 */
public final class PrivacyPolicyActivity_MembersInjector implements MembersInjector<PrivacyPolicyActivity> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<Navigator> navigatorProvider;

  public PrivacyPolicyActivity_MembersInjector(Provider<Prefs> prefsProvider,
      Provider<Navigator> navigatorProvider) {
    this.prefsProvider = prefsProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<PrivacyPolicyActivity> create(Provider<Prefs> prefsProvider,
      Provider<Navigator> navigatorProvider) {
    return new PrivacyPolicyActivity_MembersInjector(prefsProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(PrivacyPolicyActivity instance) {
    BaseActivity_MembersInjector.injectPrefs(instance, prefsProvider.get());
    // Runs after prefs is set; if the prefs provider throws, the navigator is never assigned.
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Being static, it can set the field without building this injector; it stores the value with no
   * null check.
   */
  public static void injectNavigator(PrivacyPolicyActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
