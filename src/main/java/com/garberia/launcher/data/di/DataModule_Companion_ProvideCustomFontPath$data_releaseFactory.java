/*
 * Resolves a File for a custom font by passing a Context and a FontProvider to
 * DataModule.Companion's provider method. Both providers are read on every get, context first and
 * then the font provider, and the resulting File is never cached here.
 */
package com.garberia.launcher.data.di;

import android.content.Context;

import com.garberia.launcher.FontProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class DataModule_Companion_ProvideCustomFontPath$data_releaseFactory implements Factory<File> {
  private final Provider<Context> contextProvider;

  /**
   * Named fontProvider although its type is Provider<FontProvider>; calling get on it yields the
   * FontProvider itself.
   */
  private final Provider<FontProvider> fontProvider;

  public DataModule_Companion_ProvideCustomFontPath$data_releaseFactory(
      Provider<Context> contextProvider, Provider<FontProvider> fontProvider) {
    this.contextProvider = contextProvider;
    this.fontProvider = fontProvider;
  }

  @Override
  public File get() {
    return provideCustomFontPath$data_release(contextProvider.get(), fontProvider.get());
  }

  public static DataModule_Companion_ProvideCustomFontPath$data_releaseFactory create(
      Provider<Context> contextProvider, Provider<FontProvider> fontProvider) {
    return new DataModule_Companion_ProvideCustomFontPath$data_releaseFactory(contextProvider, fontProvider);
  }

  public static File provideCustomFontPath$data_release(Context context, FontProvider fontProvider) {
    // A null File is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(DataModule.Companion.provideCustomFontPath$launcher(context, fontProvider));
  }
}
