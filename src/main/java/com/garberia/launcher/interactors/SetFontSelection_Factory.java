/*
 * Creates SetFontSelection objects by pulling a GetFonts and a Prefs from their providers on each
 * get() and passing them to newInstance. The providers are stored at construction and are not
 * called until then.
 */
package com.garberia.launcher.interactors;

import com.zaldanor.launcher.prefs.Prefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetFontSelection_Factory implements Factory<SetFontSelection> {
  private final Provider<GetFonts> getFontsProvider;

  private final Provider<Prefs> prefsProvider;

  public SetFontSelection_Factory(Provider<GetFonts> getFontsProvider,
      Provider<Prefs> prefsProvider) {
    this.getFontsProvider = getFontsProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public SetFontSelection get() {
    // GetFonts is resolved before Prefs, and each call returns a new SetFontSelection.
    return newInstance(getFontsProvider.get(), prefsProvider.get());
  }

  public static SetFontSelection_Factory create(Provider<GetFonts> getFontsProvider,
      Provider<Prefs> prefsProvider) {
    return new SetFontSelection_Factory(getFontsProvider, prefsProvider);
  }

  public static SetFontSelection newInstance(GetFonts getFonts, Prefs prefs) {
    return new SetFontSelection(getFonts, prefs);
  }
}
