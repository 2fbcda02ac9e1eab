/*
 * Gets Resources from a Context through InstallShortcutJobServiceModule.providesResources. get()
 * queries the stored Context provider at call time and passes the result to the static method.
 * That method throws NullPointerException with the fixed message if the module returns null.
 */
package com.zaldanor.launcher.shortcuts.di;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Get device resources from the provided {@link Context}
 */
public final class InstallShortcutJobServiceModule_ProvidesResourcesFactory implements Factory<Resources> {
  private final Provider<Context> contextProvider;

  public InstallShortcutJobServiceModule_ProvidesResourcesFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static InstallShortcutJobServiceModule_ProvidesResourcesFactory create(
      Provider<Context> contextProvider) {
    return new InstallShortcutJobServiceModule_ProvidesResourcesFactory(contextProvider);
  }

  /**
   * Callers holding a Context can use this directly, with the same null check as get().
   */
  public static Resources providesResources(Context context) {
    return Preconditions.checkNotNull(
        InstallShortcutJobServiceModule.providesResources(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Resources get() {
    return providesResources(contextProvider.get());
  }
}
