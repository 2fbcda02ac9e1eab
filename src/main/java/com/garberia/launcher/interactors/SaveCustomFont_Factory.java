/*
 * Builds SaveCustomFont objects from a Context provider, a ProviderHolder provider and a File
 * provider. Unlike the other two, the File provider is not called in get(). Instead
 * DoubleCheck.lazy wraps it in a Lazy<File>, so the file is resolved only when SaveCustomFont
 * first asks for it and is then reused.
 */
package com.garberia.launcher.interactors;

import android.content.Context;

import app.intents.ProviderHolder;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import java.io.File;

import javax.inject.Provider;

public final class SaveCustomFont_Factory implements Factory<SaveCustomFont> {
  private final Provider<Context> contextProvider;

  private final Provider<ProviderHolder> dispatchersProvider;

  private final Provider<File> customFontFileLazyProvider;

  public SaveCustomFont_Factory(Provider<Context> contextProvider,
      Provider<ProviderHolder> dispatchersProvider,
      Provider<File> customFontFileLazyProvider) {
    this.contextProvider = contextProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.customFontFileLazyProvider = customFontFileLazyProvider;
  }

  @Override
  public SaveCustomFont get() {
    // A new Lazy is made on each get(), so the cached File is shared only within one
    // SaveCustomFont instance, not across instances.
    return newInstance(contextProvider.get(), dispatchersProvider.get(), DoubleCheck.lazy(customFontFileLazyProvider));
  }

  public static SaveCustomFont_Factory create(Provider<Context> contextProvider,
      Provider<ProviderHolder> dispatchersProvider,
      Provider<File> customFontFileLazyProvider) {
    return new SaveCustomFont_Factory(contextProvider, dispatchersProvider, customFontFileLazyProvider);
  }

  public static SaveCustomFont newInstance(Context context, ProviderHolder dispatchers,
      Lazy<File> customFontFileLazy) {
    return new SaveCustomFont(context, dispatchers, customFontFileLazy);
  }
}
