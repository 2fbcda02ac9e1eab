/*
 * Builds UpdateStylesThemesSettingsImpl objects from one Prefs provider. get() resolves the
 * provider and passes the Prefs to newInstance, producing a new instance every time.
 */
package com.garberia.launcher.interactors;

import com.zaldanor.launcher.prefs.Prefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateStylesThemesSettingsImpl_Factory implements Factory<UpdateStylesThemesSettingsImpl> {
  private final Provider<Prefs> prefsProvider;

  public UpdateStylesThemesSettingsImpl_Factory(Provider<Prefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public UpdateStylesThemesSettingsImpl get() {
    return newInstance(prefsProvider.get());
  }

  /**
   * Only stores the provider; no Prefs is obtained until get() runs.
   */
  public static UpdateStylesThemesSettingsImpl_Factory create(Provider<Prefs> prefsProvider) {
    return new UpdateStylesThemesSettingsImpl_Factory(prefsProvider);
  }

  public static UpdateStylesThemesSettingsImpl newInstance(Prefs prefs) {
    return new UpdateStylesThemesSettingsImpl(prefs);
  }
}
