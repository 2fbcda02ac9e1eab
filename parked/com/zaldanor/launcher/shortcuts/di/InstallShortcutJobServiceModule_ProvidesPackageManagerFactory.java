/*
 * Gets a PackageManager for a Context through
 * InstallShortcutJobServiceModule.providesPackageManager. The Context provider is stored at
 * construction and queried on each get(). The static method then rejects a null result by throwing
 * NullPointerException with the fixed message.
 */
package com.zaldanor.launcher.shortcuts.di;

import android.content.Context;
import android.content.pm.PackageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/** Provide the {@link PackageManager} from the provided {@link Context} */
public final class InstallShortcutJobServiceModule_ProvidesPackageManagerFactory implements Factory<PackageManager> {
  private final Provider<Context> contextProvider;

  public InstallShortcutJobServiceModule_ProvidesPackageManagerFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static InstallShortcutJobServiceModule_ProvidesPackageManagerFactory create(
      Provider<Context> contextProvider) {
    return new InstallShortcutJobServiceModule_ProvidesPackageManagerFactory(contextProvider);
  }

  /**
   * Callers holding a Context can use this directly, with the same null check as get().
   */
  public static PackageManager providesPackageManager(Context context) {
    return Preconditions.checkNotNull(
        InstallShortcutJobServiceModule.providesPackageManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PackageManager get() {
    return providesPackageManager(contextProvider.get());
  }
}
