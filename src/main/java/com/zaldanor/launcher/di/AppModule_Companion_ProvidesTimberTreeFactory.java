/*
 * Provides the Timber.Tree for the dependency graph by handing AppModule.Companion the
 * CrashlyticsTree provider itself rather than a resolved CrashlyticsTree. The module therefore
 * controls whether and when a CrashlyticsTree is obtained, and the returned tree is null-checked.
 */
package com.zaldanor.launcher.di;

import com.garberia.launcher.reporting.CrashlyticsTree;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import timber.log.Timber;

public final class AppModule_Companion_ProvidesTimberTreeFactory implements Factory<Timber.Tree> {
  private final Provider<CrashlyticsTree> crashlyticsTreeProvider;

  public AppModule_Companion_ProvidesTimberTreeFactory(
      Provider<CrashlyticsTree> crashlyticsTreeProvider) {
    this.crashlyticsTreeProvider = crashlyticsTreeProvider;
  }

  @Override
  public Timber.Tree get() {
    // The provider is passed unresolved, unlike the Context-based factories, which call get()
    // first.
    return providesTimberTree(crashlyticsTreeProvider);
  }

  public static AppModule_Companion_ProvidesTimberTreeFactory create(
      Provider<CrashlyticsTree> crashlyticsTreeProvider) {
    return new AppModule_Companion_ProvidesTimberTreeFactory(crashlyticsTreeProvider);
  }

  public static Timber.Tree providesTimberTree(Provider<CrashlyticsTree> crashlyticsTreeProvider) {
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.providesTimberTree(crashlyticsTreeProvider));
  }
}
