/*
 * Makes TrackAppLaunchForRecents objects from Prefs, AppInfoManager and ProviderHolder providers.
 * The providers are stored untouched until get(). get() fetches one value from each in that order
 * and passes them to newInstance, so every call yields a new TrackAppLaunchForRecents.
 */
package com.garberia.launcher.interactors;

import com.garberia.launcher.AppInfoManager;
import app.intents.ProviderHolder;
import com.zaldanor.launcher.prefs.Prefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackAppLaunchForRecents_Factory implements Factory<TrackAppLaunchForRecents> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<AppInfoManager> appInfoManagerProvider;

  private final Provider<ProviderHolder> dispatchersProvider;

  public TrackAppLaunchForRecents_Factory(Provider<Prefs> prefsProvider,
      Provider<AppInfoManager> appInfoManagerProvider,
      Provider<ProviderHolder> dispatchersProvider) {
    this.prefsProvider = prefsProvider;
    this.appInfoManagerProvider = appInfoManagerProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public TrackAppLaunchForRecents get() {
    // A null provider handed to the constructor is not caught earlier; it fails here with a
    // NullPointerException when its get() is invoked.
    return newInstance(prefsProvider.get(), appInfoManagerProvider.get(), dispatchersProvider.get());
  }

  public static TrackAppLaunchForRecents_Factory create(Provider<Prefs> prefsProvider,
      Provider<AppInfoManager> appInfoManagerProvider,
      Provider<ProviderHolder> dispatchersProvider) {
    return new TrackAppLaunchForRecents_Factory(prefsProvider, appInfoManagerProvider, dispatchersProvider);
  }

  public static TrackAppLaunchForRecents newInstance(Prefs prefs, AppInfoManager appInfoManager,
      ProviderHolder dispatchers) {
    return new TrackAppLaunchForRecents(prefs, appInfoManager, dispatchers);
  }
}
