/*
 * Fits Migration3to4 into Dagger's Factory contract. create() and the public constructor only
 * store the three providers, and get() resolves them in a fixed order and forwards the values to
 * newInstance, which calls the migration's constructor with them.
 */
package com.garberia.launcher.persistence.migrations;

import com.garberia.launcher.AppInfoManager;
import app.intents.ProviderHolder;
import com.zaldanor.launcher.prefs.Prefs;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a Migration3to4 from Prefs, an AppInfoManager and a ProviderHolder, each
 * resolved lazily through its provider.
 */
public final class Migration3to4_Factory implements Factory<Migration3to4> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<AppInfoManager> appInfoManagerProvider;

  /**
   * Its ProviderHolder value is passed as the migration's third constructor argument.
   */
  private final Provider<ProviderHolder> dispatchersProvider;

  public Migration3to4_Factory(Provider<Prefs> prefsProvider,
      Provider<AppInfoManager> appInfoManagerProvider,
      Provider<ProviderHolder> dispatchersProvider) {
    this.prefsProvider = prefsProvider;
    this.appInfoManagerProvider = appInfoManagerProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public Migration3to4 get() {
    // Calls each provider once per get(), in the order Prefs, then AppInfoManager, then
    // ProviderHolder; a provider that throws stops construction before newInstance runs.
    return newInstance(prefsProvider.get(), appInfoManagerProvider.get(), dispatchersProvider.get());
  }

  public static Migration3to4_Factory create(Provider<Prefs> prefsProvider,
      Provider<AppInfoManager> appInfoManagerProvider,
      Provider<ProviderHolder> dispatchersProvider) {
    return new Migration3to4_Factory(prefsProvider, appInfoManagerProvider, dispatchersProvider);
  }

  /**
   * Argument order must match the Migration3to4 constructor: Prefs, then AppInfoManager, then
   * ProviderHolder.
   */
  public static Migration3to4 newInstance(Prefs prefs, AppInfoManager appInfoManager,
      ProviderHolder dispatchers) {
    return new Migration3to4(prefs, appInfoManager, dispatchers);
  }
}
