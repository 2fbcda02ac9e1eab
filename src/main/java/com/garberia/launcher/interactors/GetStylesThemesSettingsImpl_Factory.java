/*
 * Produces GetStylesThemesSettingsImpl objects that wrap a Prefs instance; get() fetches Prefs
 * from the stored provider and builds a new object each time, and create() wraps a provider in a
 * new factory.
 */
package com.garberia.launcher.interactors;

import com.zaldanor.launcher.prefs.Prefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetStylesThemesSettingsImpl_Factory implements Factory<GetStylesThemesSettingsImpl> {
  private final Provider<Prefs> prefsProvider;

  public GetStylesThemesSettingsImpl_Factory(Provider<Prefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public GetStylesThemesSettingsImpl get() {
    return newInstance(prefsProvider.get());
  }

  public static GetStylesThemesSettingsImpl_Factory create(Provider<Prefs> prefsProvider) {
    return new GetStylesThemesSettingsImpl_Factory(prefsProvider);
  }

  /**
   * Bypasses the providers when a Prefs is already available.
   */
  public static GetStylesThemesSettingsImpl newInstance(Prefs prefs) {
    return new GetStylesThemesSettingsImpl(prefs);
  }
}
