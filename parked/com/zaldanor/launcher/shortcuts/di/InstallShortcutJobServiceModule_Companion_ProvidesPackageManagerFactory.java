/*
 * Supplies PackageManager for dependency injection by taking a Context from the held provider on
 * each get() and passing it to the module companion's providesPackageManager. Nothing is cached,
 * so every call asks the provider and the module again.
 */
package com.zaldanor.launcher.shortcuts.di;

import android.content.Context;
import android.content.pm.PackageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InstallShortcutJobServiceModule_Companion_ProvidesPackageManagerFactory implements Factory<PackageManager> {
  private final Provider<Context> contextProvider;

  public InstallShortcutJobServiceModule_Companion_ProvidesPackageManagerFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PackageManager get() {
    return providesPackageManager(contextProvider.get());
  }

  public static InstallShortcutJobServiceModule_Companion_ProvidesPackageManagerFactory create(
      Provider<Context> contextProvider) {
    return new InstallShortcutJobServiceModule_Companion_ProvidesPackageManagerFactory(contextProvider);
  }

  public static PackageManager providesPackageManager(Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get() never hands out null.
    return Preconditions.checkNotNullFromProvides(InstallShortcutJobServiceModule.Companion.providesPackageManager(context));
  }
}
