/*
 * Builds GetFonts from a Prefs instance and a File that is resolved lazily. get() wraps the File
 * provider with DoubleCheck.lazy, so the path is computed on the first Lazy.get() and then cached,
 * while Prefs is resolved at once.
 */
package com.garberia.launcher.interactors;

import com.zaldanor.launcher.prefs.Prefs;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import java.io.File;

import javax.inject.Provider;

public final class GetFonts_Factory implements Factory<GetFonts> {
  private final Provider<File> customFontPathLazyProvider;

  private final Provider<Prefs> prefsProvider;

  public GetFonts_Factory(Provider<File> customFontPathLazyProvider, Provider<Prefs> prefsProvider) {
    this.customFontPathLazyProvider = customFontPathLazyProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public GetFonts get() {
    // A new Lazy is made on each call, so the cached path belongs to one GetFonts instance and not
    // to this factory.
    return newInstance(DoubleCheck.lazy(customFontPathLazyProvider), prefsProvider.get());
  }

  public static GetFonts_Factory create(Provider<File> customFontPathLazyProvider,
      Provider<Prefs> prefsProvider) {
    return new GetFonts_Factory(customFontPathLazyProvider, prefsProvider);
  }

  public static GetFonts newInstance(Lazy<File> customFontPathLazy, Prefs prefs) {
    return new GetFonts(customFontPathLazy, prefs);
  }
}
