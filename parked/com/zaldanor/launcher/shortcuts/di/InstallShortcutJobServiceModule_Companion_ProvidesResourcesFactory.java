/*
 * Supplies Resources for dependency injection by taking a Context from the held provider on each
 * get() and passing it to the module companion's providesResources. Nothing is cached, so every
 * call asks the provider and the module again.
 */
package com.zaldanor.launcher.shortcuts.di;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InstallShortcutJobServiceModule_Companion_ProvidesResourcesFactory implements Factory<Resources> {
  private final Provider<Context> contextProvider;

  public InstallShortcutJobServiceModule_Companion_ProvidesResourcesFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Resources get() {
    return providesResources(contextProvider.get());
  }

  public static InstallShortcutJobServiceModule_Companion_ProvidesResourcesFactory create(
      Provider<Context> contextProvider) {
    return new InstallShortcutJobServiceModule_Companion_ProvidesResourcesFactory(contextProvider);
  }

  public static Resources providesResources(Context context) {
    // checkNotNullFromProvides throws a NullPointerException if a null result comes back, so get()
    // never returns null.
    return Preconditions.checkNotNullFromProvides(InstallShortcutJobServiceModule.Companion.providesResources(context));
  }
}
