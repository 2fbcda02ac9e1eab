/*
 * Supplies a File for Dagger by fetching a Context from the stored provider on each get() and
 * handing it to DataModule.Companion.provideCustomFontPath, with the static helper rejecting a
 * null result.
 */
package com.garberia.launcher.data.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DataModule_Companion_ProvideCustomFontPathFactory implements Factory<File> {
  private final Provider<Context> contextProvider;

  public DataModule_Companion_ProvideCustomFontPathFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {
    // Nothing is cached here, so each call resolves the Context again and recomputes the path.
    return provideCustomFontPath(contextProvider.get());
  }

  public static DataModule_Companion_ProvideCustomFontPathFactory create(
      Provider<Context> contextProvider) {
    return new DataModule_Companion_ProvideCustomFontPathFactory(contextProvider);
  }

  public static File provideCustomFontPath(Context context) {
    // A null path fails here with an exception instead of being returned.
    return Preconditions.checkNotNullFromProvides(DataModule.Companion.provideCustomFontPath(context));
  }
}
