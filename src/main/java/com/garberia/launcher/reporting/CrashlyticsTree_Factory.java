/*
 * Builds CrashlyticsTree objects, each from a Prefs value fetched from the stored provider when
 * get() is called. newInstance lets callers skip the provider and pass Prefs directly, and
 * create() returns a new factory on every call.
 */
package com.garberia.launcher.reporting;

import com.zaldanor.launcher.prefs.Prefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CrashlyticsTree_Factory implements Factory<CrashlyticsTree> {
  private final Provider<Prefs> prefsProvider;

  public CrashlyticsTree_Factory(Provider<Prefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public CrashlyticsTree get() {
    return newInstance(prefsProvider.get());
  }

  public static CrashlyticsTree_Factory create(Provider<Prefs> prefsProvider) {
    return new CrashlyticsTree_Factory(prefsProvider);
  }

  public static CrashlyticsTree newInstance(Prefs prefs) {
    return new CrashlyticsTree(prefs);
  }
}
